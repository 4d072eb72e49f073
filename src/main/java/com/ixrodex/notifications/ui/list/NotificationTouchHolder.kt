package com.ixrodex.notifications.ui.list

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.widget.itemtouch.Extension
import com.ixrodex.widget.itemtouch.ItemTouchHelperExtension

/** Swipe left on a notification row reveals its delete action. */
class NotificationTouchHolder : ItemTouchHelperExtension.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, ItemTouchHelper.START)

    override fun getItemFrontView(viewHolder: RecyclerView.ViewHolder?): View? =
        viewHolder?.itemView?.findViewById(R.id.notification_item_content)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val width = (viewHolder as? Extension)?.actionWidth ?: 0f
        getItemFrontView(viewHolder)?.translationX = if (dX < -width) -width else dX
    }
}
