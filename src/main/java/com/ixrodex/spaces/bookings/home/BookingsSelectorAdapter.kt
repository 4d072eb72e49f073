package com.ixrodex.spaces.bookings.home

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.TabLayoutAdapter
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.ext.inflate

/**
 * The sub-tabs of the bookings page (meetings, desks), one title each.
 */
class BookingsSelectorAdapter(layout: TabLayout, titles: List<String>) : TabLayoutAdapter<String>(layout, titles) {
    override fun onCreateItemView(position: Int, data: String, parent: TabLayout): View {
        return parent.inflate(R.layout.spaces_bookings_selector_item, false).also {
            (it as TextView).text = data
        }
    }
}
