/*
 * Shows one row per desk availability entry, filling each row's name, location, a seat-count
 * summary and a seat layout drawing. setData swaps the whole backing list, and Android then binds
 * rows from it through onCreateViewHolder and onBindViewHolder. Tapping a row passes its entity to
 * onItemClick, which does nothing until a caller assigns it.
 */
package com.ixrodex.spaces.find.available.desks

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.spaces.bookings.widget.DesksLayoutView
import com.ixrodex.spaces.source.calendar.entity.SeatsAvailableEntity
import com.melvetix.common.ext.color
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.string
import com.melvetix.widget.dsl.onClick

class DesksAdapter : RecyclerView.Adapter<DesksAdapter.ItemHolder>() {

    inner class ItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The first count is all seats and the second counts only seats whose assigned text is
         * exactly "false".
         */
        fun onBind(entity: SeatsAvailableEntity) {
            view.findViewById<TextView>(R.id.spaces_find_rooms_item_name).text = entity.name
            view.findViewById<TextView>(R.id.spaces_find_desks_location).text = entity.location
            // Colour the part after the first comma (the free seat count)
            view.findViewById<TextView>(R.id.spaces_find_desks_available_state).text =
                view.string(R.string.spaces_find_desks_available_info,
                    entity.seats.size.toString(), entity.seats.filter { it.assigned == "false" }.size.toString()).let {
                    // If the text has a comma at index 8, the span covers index 9 to the end; with
                    // no comma, indexOf gives -1, so the whole text is coloured.
                    SpannableStringBuilder(it).apply {
                        setSpan(
                            ForegroundColorSpan(view.color(R.color.spaces_find_desks_layout_available)),
                            it.indexOf(",")+1,
                            it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

            view.findViewById<DesksLayoutView>(R.id.spaces_find_rooms_item_desks_layout).notifyDataChanged(entity.seats.map {
                // Only an assigned value of exactly "true" marks a seat -1; any other string,
                // including "false", gives 0.
                DesksLayoutView.Data(it.seat_id, if (it.assigned == "true") -1 else 0)
            })
            // The listener is set again on every bind, so a recycled row reports the entity it
            // currently shows.
            view.onClick { onItemClick(entity) }
        }
    }

    private var entities: List<SeatsAvailableEntity> = ArrayList()

    var onItemClick: ((SeatsAvailableEntity)->Unit) = {}

    fun setData(entities: List<SeatsAvailableEntity>) {
        this.entities = entities
        // Nothing is diffed, so every visible row is rebound even if only one entry changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = ItemHolder(
        parent.inflate(R.layout.spaces_find_available_desks_item, false)
    )

    override fun getItemCount() = entities.size
    override fun onBindViewHolder(holder: ItemHolder, position: Int) = holder.onBind(entities[position])

}
