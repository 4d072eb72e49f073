package com.ixrodex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A 1px line under each row of a vertical list.
 */
class DividerItemDecoration(private val context: Context?) : RecyclerView.ItemDecoration() {
    private val mPaint = Paint().apply { color = 0x1F000000 }

    fun setDividerColor(@ColorRes color: Int) {
        context?.let { mPaint.color = ContextCompat.getColor(it, color) }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, mPaint)
        }
    }
}
