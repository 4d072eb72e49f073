package com.v6.ui.chatroom

import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.greendao.ChatItem

/** The messages of a chat room; its rows come with that screen. */
abstract class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<ChatItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
