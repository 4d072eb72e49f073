package com.ixrodex.gallery.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spacePx between grid cells: spanGapCount gaps in a row, and one below each row.
 */
class GalleryDecoration(private val spanGapCount: Int, private val spacePx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (lp.spanSize == 1) {
            if (lp.spanIndex < spanGapCount) outRect.right = spacePx
            outRect.bottom = spacePx
        }
    }
}
