package com.ixrodex.widget.itemtouch

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Swipe-to-reveal for list rows: the callback's front view slides over the row's actions. */
class ItemTouchHelperExtension(private val mCallback: Callback) {
    private val mHelper = ItemTouchHelper(mCallback)

    fun attachToRecyclerView(recyclerView: RecyclerView?) = mHelper.attachToRecyclerView(recyclerView)

    /** Slides the row's front view back. */
    fun reset(holder: RecyclerView.ViewHolder) {
        mCallback.getItemFrontView(holder)?.translationX = 0f
    }

    abstract class Callback : ItemTouchHelper.Callback() {
        /** The view that slides; null leaves the row still. */
        abstract fun getItemFrontView(viewHolder: RecyclerView.ViewHolder?): View?

        /** A swipe only reveals the actions, it never completes. */
        override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE
    }
}
