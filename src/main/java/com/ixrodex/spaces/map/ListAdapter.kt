/*
 * Shows one row per room in a RecyclerView, with a coloured status dot, the room name and its
 * capacity. setData swaps in the list and the slot start time, then redraws every row. Each bind
 * compares the current half-hour slot with that stored start to pick the dot. Row taps go out
 * through onItemClick.
 */
package com.ixrodex.spaces.map

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.spaces.map.entities.SpacesMapRoomEntity
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.truncate2Min
import com.melvetix.widget.dsl.onClick
import kotlinx.android.synthetic.main.spaces_map_room_item.view.*
import org.threeten.bp.ZonedDateTime

class ListAdapter : RecyclerView.Adapter<ListAdapter.ViewHolder>() {

    // models
    private var mEntities = arrayListOf<SpacesMapRoomEntity>()
    /**
     * Slot start the list was loaded for. It holds the creation time until setData replaces it.
     */
    private var mStart: ZonedDateTime = ZonedDateTime.now()


    var onItemClick: (entity: SpacesMapRoomEntity) -> Unit = {}

    fun setData(start: ZonedDateTime, entities: ArrayList<SpacesMapRoomEntity>) {
        // Keeps the caller's list reference. The ListFragment passes its own cached list here.
        mEntities = entities
        mStart = start
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.spaces_map_room_item, false)
        return this.ViewHolder(view)
    }

    override fun getItemCount(): Int = mEntities.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(mEntities[position])
    }


    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Reads the clock on every bind, so a row's dot can change when it is rebound later, with
         * no new data.
         */
        fun onBind(entity: SpacesMapRoomEntity) {
            val now = ZonedDateTime.now()
            // Rounds down to the half-hour. For example, 10:47 minus 47 % 30 = 17 minutes gives
            // 10:30.
            val start = now.minusMinutes(now.minute % 30L)
            val current = start.truncate2Min().isEqual(mStart)
            // True for minutes 16–30 and 45–60. For example, minute 47 is true and minute 35 is
            // false.
            val curTimePosition = now.minute in 16..30 || now.minute in 45..60
            val isCurTime = current && curTimePosition
            // The first matching branch wins, so isError overrides isBusy30, which overrides
            // isBusy60.
            when {
                entity.room.isError -> view.spaces_map_room_item_state.setImageResource(R.drawable.spaces_dot_disable)
                entity.room.isBusy30 -> view.spaces_map_room_item_state.setImageResource(R.drawable.spaces_dot_unavailable)
                // The warn dot shows only when the loaded slot is the current one and the clock is
                // in the later part of it.
                entity.room.isBusy60 && isCurTime -> view.spaces_map_room_item_state.setImageResource(R.drawable.spaces_dot_warn)
                else -> view.spaces_map_room_item_state.setImageResource(R.drawable.spaces_dot_available)
            }
            val tvName = view.spaces_map_room_item_name
            tvName.text = entity.room.resourceName

            val tvDesc = view.spaces_map_room_item_desc
            tvDesc.text = "Capacity: ${entity.room.capacity}"
            // The listener is set again on each bind, so a recycled row reports the entity it now
            // shows.
            view.onClick {
                onItemClick.invoke(entity)
            }
        }
    }
}
