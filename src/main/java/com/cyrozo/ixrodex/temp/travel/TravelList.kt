package com.cyrozo.ixrodex.temp.travel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cococ.widget.ui.CBaseFragment
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.travel.TravelItem

/** One travel tab: a list of places or activities, each a name over its detail line. */
class TravelList : CBaseFragment() {

    /** Kept in the arguments, so a tab recreated after a restore shows them again. */
    @Suppress("UNCHECKED_CAST")
    var items: List<TravelItem>
        get() = arguments?.getSerializable(ITEMS) as? List<TravelItem> ?: emptyList()
        set(value) {
            arguments = Bundle().apply { putSerializable(ITEMS, ArrayList(value)) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.recyclerView
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.travel_list_item, parent, false)) {}

                override fun getItemCount() = items.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    holder.itemView.findViewById<TextView>(R.id.title).text = items[position].name
                    holder.itemView.findViewById<TextView>(R.id.detail).text = items[position].detail
                }
            }
        }

    companion object {
        private const val ITEMS = "items"

        fun byMaps(maps: List<TravelItem>) = TravelList().apply { items = maps }
        fun byEntity(entities: List<TravelItem>) = TravelList().apply { items = entities }
        fun byActivity(activities: List<TravelItem>) = TravelList().apply { items = activities }
    }
}
