/*
 * Shows a Date item as a header row, putting its stored text into the date view unchanged, without
 * ContentBinder's date formatting.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cococ.widget.CTextView

import com.cyrozo.ixrodex.R

import me.drakeet.multitype.ItemViewBinder

class DateBinder : ItemViewBinder<Date, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Date) {
        holder.itemView.findViewById<CTextView>(R.id.date).also {
            it.text = item.date
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.travel_itine_date, parent, false)
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return object : RecyclerView.ViewHolder(view) {}
    }
}
