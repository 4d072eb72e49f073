/*
 * Kotlin extension functions on View and ViewGroup for inflating layouts, showing long toasts,
 * switching visibility, reading resources through the view's context, adding click and pre-draw
 * listeners, and working with window coordinates. The three boolean visibility helpers all
 * delegate to visible, gone and invisible, which only set the visibility property.
 * addOnPreDrawListenerOnce is built on addOnPreDrawListener and removes its own listener before
 * running the callback. getLocationInWindow returns bounds as a Rect, and layout(Rect) takes the
 * same shape of bounds.
 */
package com.melvetix.common.ext

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

fun ViewGroup.inflate(resource: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(resource, this, attachToRoot)

/**
 * Displays long Toast.
 */
fun View.toast(id: Int) = Toast.makeText(context, id, Toast.LENGTH_LONG).show()

/**
 * Displays long Toast.
 */
fun View.toast(str: String) = Toast.makeText(context, str, Toast.LENGTH_LONG).show()

/**
 * Makes a view visible.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visible(isVisible: Boolean) {

    if (isVisible) {
        this.visible()
    } else {
        this.gone()
    }
}

/**
 * Makes a view gone.
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Makes a view invisible.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * With false this makes the view VISIBLE, not INVISIBLE.
 */
fun View.gone(isGone: Boolean) {
    if (isGone) {
        this.gone()
    } else {
        this.visible()
    }
}

/**
 * With false this makes the view VISIBLE, not GONE.
 */
fun View.invisible(isInvisible: Boolean) {
    if (isInvisible) {
        this.invisible()
    } else {
        this.visible()
    }
}

fun View.string(res: Int): String {
    return context.string(res)
}

fun View.string(res: Int, vararg args: String): String {
    return context.string(res, *args)
}

fun View.color(res: Int): Int {
    return context.color(res)
}

/**
 * 点击事件
 */
infix fun <T:View> T.onClick(method: T.() -> Unit) {
    setOnClickListener {
        method()
    }
}

inline fun View.addOnPreDrawListener(crossinline onPre: ViewTreeObserver.(listener: ViewTreeObserver.OnPreDrawListener) -> Boolean) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The Boolean goes back to the framework, where false cancels the current drawing
            // pass.
            return onPre(viewTreeObserver, this)
        }
    })
}

inline fun View.addOnPreDrawListenerOnce(crossinline onPre: () -> Boolean) {
    // The listener removes itself before onPre runs, so onPre runs at most once.
    this.addOnPreDrawListener { listener ->
        removeOnPreDrawListener(listener)
        // onPre's result decides whether this first frame is drawn.
        onPre()
    }
}

/**
 * 判断点击点是否是这个view
 */
fun View.isMotionOnTargetView(event: MotionEvent?): Boolean {
    if (event == null) return false
    // The view's bounds are taken in window coordinates, and every edge is excluded. With the view
    // at x=100 and width 50, event.x of 100 or 150 gives false, while 120 gives true.
    val location = intArrayOf(0, 0)
    this.getLocationInWindow(location)
    val thisX = location[0]
    val thisY = location[1]
    val height = this.height
    val width = this.width
    return event.x > thisX && event.x < (thisX + width)
            && event.y > thisY && event.y < thisY + height
}

fun View.getLocationInWindow(): Rect {
    val location = intArrayOf(0,0)
    getLocationInWindow(location)
    return Rect().let {
        it.left = location.first()
        it.top = location[1]
        // The width and height come from the measured size, not the laid-out width and height.
        it.right = it.left + measuredWidth
        it.bottom = it.top + measuredHeight
        it
    }
}

fun View.layout(rect: Rect) {
    layout(rect.left, rect.top, rect.right, rect.bottom)
}
