package com.cyrozo.ixrodex.widget.itemtouch

/** A row whose swipe stops once its action area is uncovered. */
interface Extension {
    fun getActionWidth(): Float
}
