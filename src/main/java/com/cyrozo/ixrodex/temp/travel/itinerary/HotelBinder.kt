/*
 * Fills the hotel sub-layout inside ContentBinder's card from an Itinerary: confirmation number,
 * hotel name, address, and check-in and check-out dates and times. The dates use the date-only
 * helper getMMMMDYYYY, while the times are shown as stored.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cococ.widget.CTextView

import com.cyrozo.ixrodex.R
import com.ixrodex.utils.ext.setTextOrGone

class HotelBinder : ContentBinder() {

    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.travel_itine_sub_content_hotel, parent, false)

    override fun onBindSubView(subView: View, item: Itinerary) {
        subView.findViewById<CTextView>(R.id.confirmation_number_value).also {
            it.setTextOrGone(item.confNumber)
        }
        subView.findViewById<CTextView>(R.id.hotel1).also {
            it.setTextOrGone(item.hotel)
        }
        subView.findViewById<CTextView>(R.id.hotel2).also {
            // FlightBinder reads this same checkInDate through getDetailDate; here the date-only
            // helper is used.
            it.setTextOrGone(getMMMMDYYYY(item.checkInDate))
        }
        subView.findViewById<CTextView>(R.id.hotel3).also {
            it.setTextOrGone(getMMMMDYYYY(item.checkOutDate))
        }
        subView.findViewById<CTextView>(R.id.hotel4).also {
            it.setTextOrGone(item.address)
        }
        subView.findViewById<CTextView>(R.id.checkin_time_value).also {
            // Times are passed as raw item fields, so a null reaches setTextOrGone as null rather
            // than as an empty string.
            it.setTextOrGone(item.checkInTime)
        }
        subView.findViewById<CTextView>(R.id.checkout_time_value).also {
            it.setTextOrGone(item.checkOutTime)
        }
    }
}
