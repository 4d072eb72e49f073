/*
 * Binds ground transport details of an Itinerary into the car sub-layout that ContentBinder places
 * inside its shared card. Each of the ten text views receives one field through setTextOrGone; the
 * pickup time goes through getDetailDate and the date range through getMMMMDYYYY, so both follow
 * the base class formatting switch.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cococ.widget.CTextView

import com.cyrozo.ixrodex.R
import com.ixrodex.utils.ext.setTextOrGone

class CarBinder : ContentBinder() {

    override fun onCreateSubView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.travel_itine_sub_content_car, parent, false)

    override fun onBindSubView(subView: View, item: Itinerary) {
        subView.findViewById<CTextView>(R.id.car_date).also {
            // Both sides pass through getMMMMDYYYY, which turns null into an empty string, so the
            // joined text is never null; with both dates null it is just " to ".
            it.setTextOrGone(getMMMMDYYYY(item.startDate) + " to " + getMMMMDYYYY(item.endDate))
        }
        subView.findViewById<CTextView>(R.id.car1).also {
            it.setTextOrGone(item.pickupLocation)
        }
        subView.findViewById<CTextView>(R.id.car2).also {
            it.setTextOrGone(getDetailDate(item.pickupDateTime))
        }
        subView.findViewById<CTextView>(R.id.car3).also {
            it.setTextOrGone(item.dropOffLocation)
        }
        subView.findViewById<CTextView>(R.id.car4).also {
            it.setTextOrGone(item.transportType)
        }
        subView.findViewById<CTextView>(R.id.car5).also {
            it.setTextOrGone(item.carNumber)
        }
        subView.findViewById<CTextView>(R.id.car6).also {
            it.setTextOrGone(item.carType)
        }
        subView.findViewById<CTextView>(R.id.car7).also {
            it.setTextOrGone(item.placardName)
        }
        subView.findViewById<CTextView>(R.id.car8).also {
            it.setTextOrGone(item.driverName)
        }
        subView.findViewById<CTextView>(R.id.car9).also {
            it.setTextOrGone(item.driverMobileNo)
        }
    }
}
