/*
 * Holds one area row's tick image and label, looked up once per inflated row for the popup's area
 * grid.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cococ.widget.CTextView

import com.cyrozo.ixrodex.R

class AreaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val checkBox = view.findViewById<ImageView>(R.id.checkbox)
    val label = view.findViewById<CTextView>(R.id.label)
}
