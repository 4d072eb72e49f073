package com.ixrodex.gallery.home.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeader

/**
 * Date header above a group of media.
 */
class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun onBind(data: HeaderData) {
        itemView.findViewById<TextView>(R.id.gallery_header_title).text = data.title
    }

    data class HeaderData(val title: String) : StickyHeader
}
