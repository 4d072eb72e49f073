package com.melvetix.widget.title

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Under a translucent status bar adjustResize does not work, so the content child is resized to
 * the visible frame whenever the soft keyboard changes it.
 */
class AndroidBug5497Workaround(activity: Activity) {
    private val child: View? = activity.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0)
    private var usableHeightPrevious = 0
    private val listener = ViewTreeObserver.OnGlobalLayoutListener { possiblyResizeChildOfContent() }

    fun addListener() {
        child?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    fun removeListener() {
        child?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    private fun possiblyResizeChildOfContent() {
        val view = child ?: return
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom
        if (usableHeightNow != usableHeightPrevious) {
            val fullHeight = view.rootView.height
            val keyboard = fullHeight - usableHeightNow
            view.layoutParams.height = if (keyboard > fullHeight / 4) usableHeightNow else FrameLayout.LayoutParams.MATCH_PARENT
            view.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }
}
