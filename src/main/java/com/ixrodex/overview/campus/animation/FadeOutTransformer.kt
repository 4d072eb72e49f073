/*
 * Fades pages in view to no less than 0.6 alpha, cancels the sideways slide and moves them
 * vertically instead; a position of 0.3 gives alpha 0.7.
 */
package com.ixrodex.overview.campus.animation

import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * 扣除式
 */
class FadeOutTransformer : ViewPager.PageTransformer {
	private val MIN_ALPHA = 0.6f

	override fun transformPage(page: View, position: Float) {
		val pageWidth = page.width
		val pageHeight = page.height

		if (position < -1) {
			page.alpha = 0f
		} else if (position <= 1) {
			page.alpha = Math.max(MIN_ALPHA, 1 - Math.abs(position))
			page.translationX = pageWidth * -position
			val yPosition = position * pageHeight
			page.translationY = yPosition
		} else {
			page.alpha = 0f
		}
	}

}
