/*
 * Rotates pages like the faces of a cube about their shared edge; a position of 0.5 turns a page
 * 45 degrees.
 */
package com.ixrodex.overview.campus.animation

import android.view.View

import androidx.viewpager.widget.ViewPager

class CubeTransformer : ViewPager.PageTransformer {
	override fun transformPage(view: View, position: Float) {
		view.pivotX = if (position <= 0) view.width.toFloat() else 0f
		view.pivotY = view.height * 0.5f
		view.rotationY = 90f * position
	}
}
