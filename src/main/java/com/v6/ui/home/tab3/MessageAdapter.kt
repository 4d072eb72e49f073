package com.v6.ui.home.tab3

import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.greendao.InboxItem

/** The inbox of the home message tab; its rows come with that screen. */
abstract class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<InboxItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
