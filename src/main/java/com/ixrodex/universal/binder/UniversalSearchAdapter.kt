/*
 * Flattens a map of search results by type into one ordered list of rows and serves it to a
 * RecyclerView. setData rebuilds the list through updateEntities and then refreshes the whole
 * view. Each row's type ordinal becomes its view type, which onCreateViewHolder turns into a
 * holder, and onBindViewHolder passes the row to that holder. Each section becomes a header row,
 * then its result rows, then an optional load-more row.
 */
package com.ixrodex.universal.binder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.universal.UniversalSearchVM
import com.ixrodex.universal.source.entities.UniversalSearchEntity
import com.ixrodex.universal.source.remote.UniversalSearchType
import com.melvetix.common.ext.string
import java.util.SortedMap

class UniversalSearchAdapter(private val mContext: Context, private val mUniversalSearchVM: UniversalSearchVM) : RecyclerView.Adapter<USBasicVH>() {
    /**
     * Rows in display order; readable outside but only replaced by this class, and cleared and
     * refilled on each setData.
     */
    var mEntities: ArrayList<UniversalSearchData> = ArrayList()
        private set

    /**
     * The last result map, sorted by updateEntitiesComparator; it is set on the first setData, so
     * reading it earlier throws.
     */
    private lateinit var mResultData: SortedMap<UniversalSearchType, *>

    fun setData(result: HashMap<UniversalSearchType, *>) {
        updateEntities(result)
        notifyDataSetChanged()
    }


    private fun updateEntities(result: HashMap<UniversalSearchType, *>) {
        mEntities.clear()
        mResultData = result.toSortedMap(updateEntitiesComparator)
        for ((type, value) in mResultData) {
            // Sections with an empty list add no rows; a list of 3 with total 10 gives a header, 3
            // rows and a load-more row whose entity is the section type.
            if (value is UniversalSearchEntity) {
                if (value.list.isNotEmpty()) {
                    mEntities.add(HeaderData(UniversalSearchType.HEADER, value.title))
                    value.list.forEach {
                        mEntities.add(UniversalSearchData(type, it))
                    }
                    if (value.list.size < value.total) {
                        mEntities.add(UniversalSearchData(UniversalSearchType.LoadMore, type))
                    }
                }
            }
            // Rooms and desks arrive as a pair of total count and list; unlike the branch above, a
            // header is added even when the list is empty, and null list entries are skipped.
            if (type == UniversalSearchType.ROOMS || type == UniversalSearchType.DESKS) {
                if (value is Pair<*, *> && value.first is Int && value.second is MutableList<*>) {
                    val title = when (type) {
                        UniversalSearchType.ROOMS -> mContext.string(R.string.Rooms)
                        else -> mContext.string(R.string.DESKS)
                    }
                    mEntities.add(HeaderData(UniversalSearchType.HEADER, title))
                    (value.second as MutableList<*>).forEach {
                        if (it != null ) {
                            mEntities.add(UniversalSearchData(type, it))
                        }
                    }
                    if ((value.second as MutableList<*>).size < value.first as Int) {
                        mEntities.add(UniversalSearchData(UniversalSearchType.LoadMore, type))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): USBasicVH {
        return when (UniversalSearchType.valueOf(viewType)) {
            UniversalSearchType.PEOPLE -> {
                USPeopleVH.create(parent)
            }
            UniversalSearchType.COVEO -> {
                USCoveoVH.create(parent)
            }
            // Rooms reuse the desks holder.
            UniversalSearchType.ROOMS -> {
                USDesksVH.create(parent)
            }
            UniversalSearchType.NEWS -> {
                USNewsVH.create(parent)
            }
            UniversalSearchType.DESKS -> {
                USDesksVH.create(parent)
            }
            UniversalSearchType.AMENITIES -> {
                USAmenitiesVH.create(parent)
            }
            UniversalSearchType.HEADER -> {
                USHeaderVH.create(parent)
            }
            UniversalSearchType.NOTIFICATION -> {
                USNotificationsVH.create(parent)
            }
            UniversalSearchType.LoadMore -> {
                USLoadMoreVH.create(parent, mUniversalSearchVM)
            }
        }
    }

    override fun getItemCount(): Int {
        return mEntities.size
    }

    override fun onBindViewHolder(holder: USBasicVH, position: Int) {
        holder.onBind(mEntities[position])
    }

    override fun getItemViewType(position: Int): Int {
        return mEntities[position].type.ordinal
    }
}
