package com.v6.ui.attendee.list

import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.entity.AttendeeItemVo

/** The meeting's attendee list; its rows come with that screen. */
abstract class AttendeesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<AttendeeItemVo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
