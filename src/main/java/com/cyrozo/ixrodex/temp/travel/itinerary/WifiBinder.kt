/*
 * Shows a wifi itinerary row by inflating its own sub-layout and passing the item's location, wifi
 * username and wifi password to setTextOrGone on three text views.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cococ.widget.CTextView

import com.cyrozo.ixrodex.R
import com.ixrodex.utils.ext.setTextOrGone

class WifiBinder : ContentBinder() {

    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup
    ): View {
        return inflater.inflate(R.layout.travel_itine_sub_content_wifi,parent,false)
    }

    /**
     * ItinenaryFragment's linker sends an Itinerary here when it is not flagged as flight, hotel
     * or car.
     */
    override fun onBindSubView(subView: View, item: Itinerary) {
        subView.findViewById<CTextView>(R.id.wifi1).setTextOrGone(item.location)
        subView.findViewById<CTextView>(R.id.wifi2).setTextOrGone(item.wifiUsername)
        subView.findViewById<CTextView>(R.id.wifi3).setTextOrGone(item.wifiPassword)
    }
}
