/*
 * Fragment that hosts the room list and feeds a ListAdapter. refresh caches the slot start and
 * rooms, and passes them to the adapter only while the fragment is visible. onSupportVisible
 * passes the cached data again when the fragment reappears. Row taps go from the adapter to this
 * fragment's onItemClick.
 */
package com.ixrodex.spaces.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.spaces.map.entities.SpacesMapRoomEntity
import com.ixrodex.widget.DividerItemDecoration
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.toArrayList
import kotlinx.android.synthetic.main.spaces_map_rooms_fragment.view.*
import org.threeten.bp.ZonedDateTime

/**
 * 房间列表
 */
class ListFragment : BasicFragment() {

    /**
     * Null until the first refresh; onSupportVisible relies on this to skip pushing data.
     */
    private var mStart: ZonedDateTime? = null
    private val mAdapter: ListAdapter by lazy { ListAdapter() }
    private var mEntities = arrayListOf<SpacesMapRoomEntity>()


    // event
    var onItemClick: (entity: SpacesMapRoomEntity) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_map_rooms_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lm = LinearLayoutManager(context)
        lm.orientation = LinearLayoutManager.VERTICAL
        view.spaces_map_rooms_container.layoutManager = lm
        view.spaces_map_rooms_container.addItemDecoration(DividerItemDecoration(context))
        view.spaces_map_rooms_container.adapter = mAdapter
        // The lambda reads the fragment's onItemClick at tap time, so setting it after the view is
        // created still works.
        mAdapter.onItemClick = {
            onItemClick.invoke(it)
        }
    }

    fun refresh(start: ZonedDateTime, rooms: List<SpacesMapRoomEntity>) {
        // Converted because setData takes an ArrayList; this list is the one the adapter will
        // hold.
        mEntities = rooms.toArrayList()
        mStart = start
        // While hidden, the data is only cached and reaches the adapter in onSupportVisible.
        if (isSupportVisible) {
            mAdapter.setData(start, mEntities)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // An empty cached list is not pushed here, so the adapter keeps the rows it last had.
        if (mEntities.isNotEmpty() && mStart != null) {
            mAdapter.setData(mStart ?: throw NullPointerException(), mEntities)
        }
    }

}
