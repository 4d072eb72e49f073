/*
 * Animates ViewPager page changes as a card flip. Every page is pinned to the visible spot, and
 * only a page within half a step of center is shown. That page turns about the Y axis (VERTICAL)
 * or the X axis (HORIZONTAL), with optional fading and scaling.
 */
package com.ixrodex.overview.campus.animation

import android.view.View

import androidx.viewpager.widget.ViewPager

class CardFlipPageTransformer : ViewPager.PageTransformer {

	var flipOrientation: Int = VERTICAL
		set(value) {
			// Values above 1 select VERTICAL and anything else selects HORIZONTAL, so 2 gives
			// VERTICAL and 1 or 0 give HORIZONTAL.
			field = if (value > 1) VERTICAL else HORIZONTAL
		}

	var isScalable = false

	var isAlpha = true

	override fun transformPage(page: View, position: Float) {
		val interpolater = 1 - Math.abs(position)
		page.cameraDistance = 12000f
		setVisibility(page, position)
		setTranslation(page)
		setSize(page, position, interpolater)
		setAlpha(page, position)
		setRotation(page, position, interpolater)
	}

	private fun setVisibility(page: View, position: Float) {
		if (position < 0.5 && position > -0.5) {
			page.visibility = View.VISIBLE
		} else {
			page.visibility = View.INVISIBLE
		}
	}

	private fun setTranslation(page: View) {
		val viewPager = page.parent as ViewPager
		val scrollX = viewPager.scrollX
		// Subtracting the page's left edge from the pager's scroll cancels the normal sideways
		// slide, so all pages stack at the same spot.
		val translation = scrollX - page.left
		page.translationX = translation.toFloat()
	}

	private fun setSize(page: View, position: Float, percentage: Float) {
		if (!isScalable) {
			return
		}
		page.scaleX = if (position == 0f || position == 1f) {
			1f
		} else {
			percentage
		}
		page.scaleY = if (position == 0f || position == 1f) {
			1f
		} else {
			percentage
		}
	}

	private fun setAlpha(page: View, position: Float) {
		if (!isAlpha) {
			return
		}
		val alpha = when {
			position in 0.0..1.0 -> {
				1 - position
			}
			position < 0f && position >= -1f -> {
				position + 1
			}
			else -> 0f
		}
		page.alpha = alpha
	}

	private fun setRotation(page: View, position: Float, percentage: Float) {
		if (flipOrientation == VERTICAL) {
			if (position > 0) {
				// With percentage = 1 - |position|, a position of 0.5 gives -180 * 1.5 = -270
				// degrees.
				page.rotationY = -180 * (percentage + 1)
			} else {
				page.rotationY = 180 * (percentage + 1)
			}
		} else {
			if (position > 0) {
				page.rotationX = -180 * (percentage + 1)
			} else {
				page.rotationX = 180 * (percentage + 1)
			}
		}
	}

	companion object {
		val HORIZONTAL = 0x1
		val VERTICAL = 0x2
	}
}
