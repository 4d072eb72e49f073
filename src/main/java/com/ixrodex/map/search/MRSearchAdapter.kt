/*
 * A RecyclerView adapter that lists search-result placemarks. setData replaces the list, and each
 * row binds the placemark name and forwards clicks to onItemClick. Rows whose type contains
 * "charging" also show a status dot and status text taken from custom_1.
 */
package com.ixrodex.map.search

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.map.entity.Placemark
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.invisible

class MRSearchAdapter : RecyclerView.Adapter<MRSearchAdapter.ItemHolder>() {
    private var markers = listOf<Placemark>()
    /**
     * The click listener reads this property when a click happens, so a later reassignment also
     * applies to rows that are already bound.
     */
    var onItemClick:(Placemark) -> Unit ={}

    fun setData(markers: List<Placemark>) {
        // The list reference is stored as given. notifyDataSetChanged rebinds every visible row,
        // because no diff is computed.
        this.markers = markers
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(parent.inflate(R.layout.mr_map_search_item, false))

    override fun getItemCount() = markers.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(markers[position])
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(marker: Placemark) {
            itemView.findViewById<TextView>(R.id.map_search_list_item).text = marker.name.orEmpty()
            itemView.setOnClickListener { onItemClick(marker) }
            val state = marker.custom_1?.toString().orEmpty()
            // The match ignores case, so "EV-Charging" qualifies. A null type gives false.
            val isShowState = marker.type?.contains("charging",true) == true
            // The status text and icon are shown only when custom_1 is non-empty and the type is a
            // charging type. The same condition drives every visibility call here.
            itemView.findViewById<ImageView>(R.id.map_search_list_item_state_icon).invisible(state.isEmpty() || !isShowState)
            itemView.findViewById<TextView>(R.id.map_search_list_item_state).gone(state.isEmpty() || !isShowState)
            itemView.findViewById<ImageView>(R.id.map_search_list_item_state_icon).gone(state.isEmpty() || !isShowState)
            // "spot-available" maps to the available dot and "spot-in-use" to the unavailable dot.
            // Any other value, including an empty one, maps to the disabled dot.
            itemView.findViewById<ImageView>(R.id.map_search_list_item_state_icon).setImageResource(
                if (state.equals("spot-available",ignoreCase = true)) {
                    R.drawable.spaces_dot_available
                }else if (state.equals("spot-in-use",ignoreCase = true)){
                    R.drawable.spaces_dot_unavailable
                }else{
                    R.drawable.spaces_dot_disable
                }
            )
            // For example, "spot-in-use" is shown as "spot in use".
            itemView.findViewById<TextView>(R.id.map_search_list_item_state).text = state.replace("-"," ")
        }
    }
}
