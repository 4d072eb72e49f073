/*
 * Lists available seats as rows, each showing the seat name plus a DesksLayoutView drawn from the
 * whole current list with that row's own seat marked. setData swaps the list and rebinds every
 * row; a row click hands its entity to onItemClick.
 */
package com.ixrodex.spaces.find.available.desks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.spaces.bookings.widget.DesksLayoutView
import com.ixrodex.spaces.source.calendar.entity.SeatsAvailableItemEntity
import com.melvetix.common.ext.inflate
import com.melvetix.widget.dsl.onClick

class DeskAdapter : RecyclerView.Adapter<DeskAdapter.ItemHolder>() {

    private var entities: List<SeatsAvailableItemEntity> = ArrayList()
    var onItemClick: (item: SeatsAvailableItemEntity) -> Unit = {  }

    fun setData(entities: List<SeatsAvailableItemEntity>) {
        this.entities = entities
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = parent.inflate(R.layout.spaces_find_desk_item, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(entities[position])
    }

    inner class ItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(entity: SeatsAvailableItemEntity) {
            view.findViewById<TextView>(R.id.spaces_find_desk_item_name).text = entity.name
			val deskLayoutView = view.findViewById<DesksLayoutView>(R.id.spaces_find_desk_layout)
			// Every seat goes to the layout on each bind; the bound seat gets -1 when its assigned
			// string is exactly "true" and 0 otherwise, and all others get -2.
			deskLayoutView.notifyDataChanged(entities.map { DesksLayoutView.Data(
				id = it.seat_id,
				status = if (it.assigned == "true") {
					if (it == entity) {
						-1
					} else -2
				} else {
					if (it == entity) {
						0
					} else -2
				}
			) })
            // Set again on every bind so a recycled holder reports the entity it currently shows.
            view.onClick { onItemClick(entity) }
        }
    }
}
