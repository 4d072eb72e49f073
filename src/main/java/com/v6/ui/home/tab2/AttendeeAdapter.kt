package com.v6.ui.home.tab2

import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.entity.AttendeeItemVo

/** The attendees of the home attendee tab; its rows come with that screen. */
abstract class AttendeeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<AttendeeItemVo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
