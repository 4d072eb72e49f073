/*
 * Cancels the pager's sideways slide with translationX and moves pages vertically instead:
 * position -0.5 on a 1000px page gives -500, and 0.5 gives 250.
 */
package com.ixrodex.widget.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager

class VerticalDrawerTransformer : ViewPager.PageTransformer {
    var first = true

    override fun transformPage(view: View, position: Float) {
        // Calls made before the posted reset runs are skipped.
        if (first) {
            view.postDelayed({ first = false }, 68)
            return
        }
        view.translationX = -position * view.width
        if (position < 0) {
            view.translationY = position * view.height
        } else {
            view.translationY = position * view.height / 2
        }
    }
}
