/*
 * Slides outgoing pages down by their height times the offset. It also shifts translationZ by one
 * on every call, so depth builds up across frames.
 */
package com.ixrodex.overview.meeting.animation

import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * 向上步进式
 */
class CascadeZoomPageTransformer : ViewPager.PageTransformer {

	override fun transformPage(page: View, position: Float) {
		if (position <= 0f) {
			page.translationY = -page.height * position
			page.translationZ = page.translationZ - 1
		} else {
			page.translationZ = page.translationZ + 1
			page.translationY = 0f
		}
	}
}
