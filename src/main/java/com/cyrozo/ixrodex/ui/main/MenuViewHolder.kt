package com.cyrozo.ixrodex.ui.main

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cococ.widget.CTextView

import com.cyrozo.ixrodex.R

class MenuViewHolder(var view:View): RecyclerView.ViewHolder(view) {
    var selectBox: View = view.findViewById<View>(R.id.select_box)
    /**
     * This id comes from com.ixrodex.palo's R, not this app's R.
     */
    var name: CTextView = view.findViewById<CTextView>(com.ixrodex.palo.R.id.name)
}
