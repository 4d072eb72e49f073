package com.cyrozo.ixrodex.widget.itemtouch

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One-pixel gaps between the cells of a grid list. */
class MDGridRvDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val size = Math.max(1, context.resources.displayMetrics.density.toInt())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, size, size)
    }
}
