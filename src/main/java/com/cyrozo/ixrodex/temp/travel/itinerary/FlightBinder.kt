/*
 * Fills the flight sub-layout inside ContentBinder's card from an Itinerary. Views t1 to t4 take
 * the arrival airport, airline, flight number and time, and t5 to t8 the departure set; both times
 * go through getDetailDate, the date-and-time helper.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cococ.widget.CTextView

import com.cyrozo.ixrodex.R
import com.ixrodex.utils.ext.setTextOrGone

class FlightBinder : ContentBinder() {

    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.travel_itine_sub_content_flight, parent, false)

    override fun onBindSubView(subView: View, item: Itinerary) {
        subView.findViewById<CTextView>(R.id.t1).also {
            it.setTextOrGone(item.arrivalAirport)
        }
        subView.findViewById<CTextView>(R.id.t2).also {
            it.setTextOrGone(item.arrivalAirline)
        }
        subView.findViewById<CTextView>(R.id.t3).also {
            it.setTextOrGone(item.arrivalFlightNo)
        }
        subView.findViewById<CTextView>(R.id.t4).also {
            // The arrival time comes from checkInDate rather than a separate arrival field, and a
            // null value reaches the view as an empty string.
            it.setTextOrGone(getDetailDate(item.checkInDate))
        }
        subView.findViewById<CTextView>(R.id.t5).also {
            it.setTextOrGone(item.departureAirport)
        }
        subView.findViewById<CTextView>(R.id.t6).also {
            it.setTextOrGone(item.departureAirline)
        }
        subView.findViewById<CTextView>(R.id.t7).also {
            it.setTextOrGone(item.departureFlightNo)
        }
        subView.findViewById<CTextView>(R.id.t8).also {
            it.setTextOrGone(getDetailDate(item.checkOutDate))
        }
    }

}
