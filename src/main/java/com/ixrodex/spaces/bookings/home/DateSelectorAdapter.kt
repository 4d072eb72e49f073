package com.ixrodex.spaces.bookings.home

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.TabLayoutAdapter
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.ext.inflate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * One tab per date (weekday and day of month); the first date starts selected.
 */
class DateSelectorAdapter(layout: TabLayout, dates: List<ZonedDateTime>) {
    private var onSelected: (ZonedDateTime) -> Unit = {}

    init {
        object : TabLayoutAdapter<ZonedDateTime>(layout, dates) {
            override fun onCreateItemView(position: Int, data: ZonedDateTime, parent: TabLayout): View {
                return parent.inflate(R.layout.spaces_bookings_date_item, false).also { v ->
                    v.findViewById<TextView>(R.id.spaces_bookings_date_item_week).text =
                        data.format(DateTimeFormatter.ofPattern("EEE"))
                    v.findViewById<TextView>(R.id.spaces_bookings_date_item_day).text = "${data.dayOfMonth}"
                }
            }

            override fun onSelectedListener(tab: TabLayout.Tab, data: ZonedDateTime) {
                onSelected(data)
            }
        }
    }

    fun setOnSelectedListener(listener: (ZonedDateTime) -> Unit) {
        onSelected = listener
    }
}
