package com.v6.ui.home.tab1

import androidx.recyclerview.widget.RecyclerView
import com.v6.data.response.SpeacilEventRes

/** The special events of the home calendar tab; its rows come with that screen. */
abstract class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<SpeacilEventRes> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
