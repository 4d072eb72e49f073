package com.ixrodex.spaces.bookings.home.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.spaces.source.entites.EventEntity
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.toZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * One card per booked event: title, time frame, room and location, and a Cancel button.
 */
class BookingsRoomsAdapter : RecyclerView.Adapter<BookingsRoomsAdapter.ItemViewHolder>() {
    private var entities: List<EventEntity> = listOf()
    private var onItemClick: (View, EventEntity) -> Unit = { _, _ -> }
    private var onCancelClick: (View, EventEntity) -> Unit = { _, _ -> }

    fun setData(entities: List<EventEntity>) {
        this.entities = entities
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (View, EventEntity) -> Unit) {
        onItemClick = listener
    }

    fun setOnCancelClick(listener: (View, EventEntity) -> Unit) {
        onCancelClick = listener
    }

    override fun getItemCount(): Int = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(parent.inflate(R.layout.spaces_bookings_room_item, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(entities[position])
    }

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(entity: EventEntity) {
            val room = entity.rooms.firstOrNull()
            val time = DateTimeFormatter.ofPattern("h:mm a")
            view.findViewById<TextView>(R.id.spaces_bookings_room_summary).text = entity.summary
            view.findViewById<TextView>(R.id.spaces_bookings_room_time_frame).text =
                "${entity.startTime.toZonedDateTime().format(time)} - ${entity.endTime.toZonedDateTime().format(time)}"
            view.findViewById<TextView>(R.id.spaces_bookings_room_name).text = room?.resourceName.orEmpty()
            view.findViewById<TextView>(R.id.spaces_bookings_room_location).text =
                listOfNotNull(room?.buildingName, room?.floorName).filter { it.isNotEmpty() }.joinToString(", ")
            view.setOnClickListener { onItemClick(it, entity) }
            view.findViewById<View>(R.id.spaces_bookings_room_cancel).setOnClickListener { onCancelClick(it, entity) }
        }
    }
}
