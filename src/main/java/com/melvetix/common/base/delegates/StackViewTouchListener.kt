package com.melvetix.common.base.delegates

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Drags the float view; the last position is shared by every activity through GX and GY. A touch
 * that moves less than slop stays a click.
 */
class StackViewTouchListener(private val view: View, private val slop: Int) : View.OnTouchListener {
    companion object {
        var GX: Float = 0f
        var GY: Float = 0f
    }

    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX - view.x
                downY = event.rawY - view.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX - downX
                val y = event.rawY - downY
                if (dragging || abs(x - view.x) > slop || abs(y - view.y) > slop) {
                    dragging = true
                    view.x = x
                    view.y = y
                    GX = x
                    GY = y
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) view.performClick()
        }
        return true
    }
}
