/*
 * Binds desk bookings to recycled rows: seat name, time frame, location, desk icons with the
 * booked seat highlighted, and buttons to cancel or open the room. setData replaces the list and
 * rebinds every row. onBindViewHolder passes each entity to its holder, which looks up its views
 * and fills them. Cancel clicks go to the listener registered with onCancelClick.
 */
package com.ixrodex.spaces.bookings.home.list

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.spaces.bookings.widget.DesksLayoutView
import com.ixrodex.spaces.source.entites.SeatsEventEntity
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.isNumeric
import com.melvetix.common.ext.isSameDay
import com.melvetix.widget.dsl.onClick

import org.threeten.bp.format.DateTimeFormatter

class BookingsDesksAdapter : RecyclerView.Adapter<BookingsDesksAdapter.ItemViewHolder>() {

    private var entities: MutableList<SeatsEventEntity> = mutableListOf()

    /**
     * Keeps the caller's list reference and rebinds every row, since no per-item change is
     * computed.
     */
    fun setData(entities: MutableList<SeatsEventEntity>) {
        this.entities = entities;
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            parent.inflate(
                R.layout.spaces_bookings_desk_item, false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(entities[position])
    }

    /**
     * Defaults to a no-op. The click lambda reads this field when the button is pressed, so a
     * listener set after binding still gets clicks.
     */
    private var onCancelClick: (SeatsEventEntity) -> Unit = {}
    fun onCancelClick(listener: (SeatsEventEntity) -> Unit) {
        this.onCancelClick = listener;
    }

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun onBind(entity: SeatsEventEntity) {

            view.findViewById<TextView>(R.id.spaces_bookings_desk_name)
                .apply { this.text = entity.seat_name }


            val start = entity.start2ZonedDateTime()
            val end = entity.end2ZonedDateTime()
            if (start != null && end != null) {
                // A same-day booking shows the full date once and only the end time, e.g. '<date>
                // at 9:00 AM to 5:00 PM'. Otherwise both full dates appear, on two lines.
                val text = if (start.isSameDay(end)) {
                    "${start.format(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy 'at' h:mm a"))} to ${
                        end.format(DateTimeFormatter.ofPattern("h:mm a"))
                    }"
                } else {
                    "${start.format(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy, h:mm a"))} to\n${
                        end.format(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy, h:mm a"))
                    }"
                }
                // Visibility is restored explicitly because a recycled row may have been hidden by
                // an earlier entity missing start or end.
                view.findViewById<TextView>(R.id.spaces_bookings_desk_time_frame)
                    .apply { this.text = text; this.visibility = View.VISIBLE }
            } else {
                view.findViewById<TextView>(R.id.spaces_bookings_desk_time_frame)
                    .apply { gone() }
            }


            view.findViewById<TextView>(R.id.spaces_bookings_desk_location)
                .apply { this.text = entity.location }

            // desk layout
            view.findViewById<LinearLayout>(R.id.spaces_bookings_desk_amenities_layout)
                .apply {
                    // Always hidden for desk bookings, whatever the entity holds.
                    gone()
                }

            view.findViewById<DesksLayoutView>(R.id.spaces_bookings_desk_desks)
                .apply {
                    val source = mutableListOf<DesksLayoutView.Data>()
                    // A non-numeric seat index becomes -1, which matches no desk because numbering
                    // starts at 1.
                    val selectIndex = if (entity.zone_seat_index.isNumeric()) {
                        entity.zone_seat_index.toInt()
                    } else {
                        -1
                    }
                    val numberSource = if (entity.zone_seat_num.isNumeric()) {
                        entity.zone_seat_num.toInt()
                    } else{
                        6
                    }
                    // Index "3" and count "4" give ids "1" to "4" with only the third marked
                    // BOOKING and the rest DISABLE. A count of 0 gives no desks.
                    for (number in 1..numberSource) {
                        source.add(
                            DesksLayoutView.Data("$number",
                                if (selectIndex == number) DesksLayoutView.Data.BOOKING else DesksLayoutView.Data.DISABLE)
                        )
                    }

                    this.notifyDataChanged(source)
                }

            view.findViewById<CButton>(R.id.spaces_desks_cancel)
                .apply {
                    // Each bind replaces the handler, so a recycled row reports the entity it
                    // currently shows.
                    onClick { onCancelClick.invoke(entity) }
                }

            view.findViewById<CButton>(R.id.spaces_bookings_desk_go)
                .apply {
                    this.setOnClickListener {
                        // The view's context is cast to Activity to open the map at the entity's
                        // meridian_id.
                        ValroNor.map().toRoom(
                            view.context as Activity,
                            entity.meridian_id, false
                        )
                    }
                }


        }
    }
}
