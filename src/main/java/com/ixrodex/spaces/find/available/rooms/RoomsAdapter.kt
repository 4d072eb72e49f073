/*
 * Shows room entities in a RecyclerView, one row per entity with its name, building, floor and
 * capacity, and passes row taps to a callback that callers can replace. setData swaps in the whole
 * list and redraws every row, and each bind looks up the row's text views again.
 */
package com.ixrodex.spaces.find.available.rooms

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.spaces.source.entites.RoomEntity
import com.melvetix.common.ext.inflate

class RoomsAdapter : RecyclerView.Adapter<RoomsAdapter.ItemHolder>() {

    private var entities: List<RoomEntity> = arrayListOf()
    var onItemClick: (RoomEntity) -> Unit = {}

    /**
     * Keeps the given list reference as is and redraws every row, so changes made to that list
     * later show only after another setData call.
     */
    fun setData(entities: List<RoomEntity>) {
        this.entities = entities
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(parent.inflate(R.layout.spaces_find_available_rooms_item, false))
    }

    override fun getItemCount(): Int = entities.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(position, entities[position])
    }

    inner class ItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(position: Int, entity: RoomEntity) {
            itemView.findViewById<TextView>(R.id.spaces_find_rooms_item_name).text = entity.resourceName
            // Strips the word from the name, so "Building 4" becomes " 4" and the row reads
            // "Building:  4", with the leftover space kept.
            itemView.findViewById<TextView>(R.id.spaces_find_desks_location).text = "Building: " + entity.buildingName.replace("Building", "")
            itemView.findViewById<TextView>(R.id.spaces_find_desks_available_state).text = "Floor: " + entity.floorName.replace("Floor", "")
            itemView.findViewById<TextView>(R.id.spaces_find_rooms_item_capacity).text = view.context.getString(R.string.spaces_Capacity, entity.capacity)

            // Set again on each bind, so a recycled row reports the entity it now shows.
            view.setOnClickListener { onItemClick(entity) }
        }
    }
}
