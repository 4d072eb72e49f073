/*
 * Shrinks and fades pages as they slide away from the center, and hides pages more than one
 * position off.
 */
package com.ixrodex.widget.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomOutPageTransformer : ViewPager.PageTransformer {
    companion object {
        private var MIN_SCALE = 0.85f
        private var MIN_ALPHA = .5f
    }


    override fun transformPage(view: View, position: Float) {
        var pageWidth = view.width
        var pageHeight = view.height
        if (position < -1) {
            view.alpha = 0f
        } else if (position <= 1) {
            // Scale falls with distance but never drops below MIN_SCALE, e.g. position 0.1 gives
            // 0.9 and any position past 0.15 gives 0.85.
            var scaleFactor: Float = Math.max(MIN_SCALE, 1 - Math.abs(position))
            var vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            if (position < 0) {
                view.translationX = horzMargin - vertMargin / 2
            } else {
                view.translationX = -horzMargin + vertMargin / 2
            }

            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            // Alpha maps the scale range linearly onto MIN_ALPHA..1, so a scale of 0.9 gives 0.5 +
            // 0.05/0.15 * 0.5 ≈ 0.67.
            view.alpha = MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE) * (1 - MIN_ALPHA)
        } else {
            view.alpha = 0f
        }
    }

}
