/*
 * Renders an itinerary card shared by several item kinds: the base inflates a common frame with a
 * title and a container, and subclasses supply and fill the inner view. onCreateViewHolder adds
 * the subclass view once per holder, and onBindViewHolder sets the title before handing the
 * container to onBindSubView.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import cococ.widget.CTextView
import cococ.widget.utils.CAppTime

import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.CxTimes

import me.drakeet.multitype.ItemViewBinder

abstract class ContentBinder : ItemViewBinder<Itinerary, RecyclerView.ViewHolder>() {

    protected abstract fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View

    protected abstract fun onBindSubView(subView: View, content: Itinerary)

    /**
     * Only when this is true do the date helpers call CxTimes.covertCustom; otherwise they return
     * the input text unchanged.
     */
    private var formatDates: Boolean = false

    fun getMMMMDYYYY(string: String?): String {
        if (string == null) return ""

        var data: String = string
        if (this.formatDates) {
            data = CxTimes.covertCustom(
                string,
                "MMMM dd, yyyy"
                , "yyyy-MM-dd"
                , CAppTime.Config.TimeZone
            )
        }
        return data
    }

    fun getDetailDate(string: String?): String {
        if (string == null) return ""

        var data: String = string
        if (this.formatDates) {
            data = CxTimes.covertCustom(
                string
                , "MMMM dd, yyyy, HH:mm"
                , "yyyy-MM-dd HH:mm:ss"
                , CAppTime.Config.TimeZone
            )
        }
        return data
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Itinerary) {

        holder.itemView.findViewById<CTextView>(R.id.title).also {
            // Checks run in this order, so an item with several flags gets the first match, and
            // one with none is titled as ground transportation.
            it.text = when {
                item.isFlight -> "Airline Information"
                item.isHotel -> "Hotel Accommodations"
                item.isWifi -> "WiFi Information"
                else -> "Ground Transportation"
            }
        }

        // The container, not the sub view, is passed; findViewById searches descendants, so
        // subclasses still reach their own ids.
        onBindSubView(holder.itemView.findViewById<FrameLayout>(R.id.container), item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.travel_itine_content, parent, false)
        val subView = onCreateSubView(inflater, parent)
        view.findViewById<FrameLayout>(R.id.container).addView(subView)
        return object : RecyclerView.ViewHolder(view) {}
    }
}
