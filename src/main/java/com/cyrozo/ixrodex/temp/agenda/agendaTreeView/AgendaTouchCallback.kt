/*
 * Controls touch behaviour for the agenda tree. Group rows never move, item rows supply their own
 * flags, and any other holder allows up/down drag with a start-direction swipe. Long-press drag is
 * off, onMove always accepts, and onSwiped does nothing. During drawing, movement that is only
 * vertical goes to the superclass, while item rows slide their contentBody left to reveal the
 * action container, clamped to its width.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.cyrozo.ixrodex.widget.itemtouch.ItemTouchHelperExtension

/**
 * ItemTouchHelper callback for agenda items.
 */
class AgendaTouchCallback : ItemTouchHelperExtension.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return when (viewHolder) {
            is AgGroupBinder.ViewHolder -> 0
            is AgItemBinder.ViewHolder -> viewHolder.getMovementFlags()
            // drag flags up|down, swipe flag start
            else -> ItemTouchHelperExtension.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START)
        }
    }

    override fun getItemFrontView(viewHolder: RecyclerView.ViewHolder?): View? {
        return if (viewHolder == null) {
            null
        } else {
            // With more than one child, the second-to-last child is the front view; for example,
            // with 3 children, index 1 is used.
            if (viewHolder.itemView is ViewGroup && (viewHolder.itemView as ViewGroup).childCount > 1) {
                (viewHolder.itemView as ViewGroup).getChildAt((viewHolder.itemView as ViewGroup).childCount - 2)
            } else {
                viewHolder.itemView
            }
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only purely vertical movement uses the default drawing; horizontal movement is shown by
        // translating contentBody below instead.
        if (dY != 0f && dX == 0f) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
        if (viewHolder is AgItemBinder.ViewHolder) {
            var x = dX
            // Clamps leftward movement to the action width; for example, a width of 200 with dX of
            // -350 gives -200. Positive dX is not clamped.
            if (x < -viewHolder.getActionWidth()) {
                x = -viewHolder.getActionWidth()
            }
            viewHolder.binding.contentBody.translationX = x
        }
    }
}
