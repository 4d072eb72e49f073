/*
 * Registers a ViewPager page-change listener built from lambdas, where only the page-selected
 * callback is required and the other two default to no-ops.
 */
package com.melvetix.common.ext

import androidx.viewpager.widget.ViewPager

inline fun ViewPager.addOnPageChangeListener(
    crossinline onPageSelected: (position: Int) -> Unit,
    crossinline onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { _: Int, _: Float, _: Int -> },
    crossinline onPageScrollStateChanged: (position: Int) -> Unit = {}
) = addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        onPageScrolled(position, positionOffset, positionOffsetPixels)

    override fun onPageSelected(position: Int) = onPageSelected(position)
    // The third lambda receives the scroll-state value, even though its parameter is named
    // position.
    override fun onPageScrollStateChanged(state: Int) = onPageScrollStateChanged(state)
})
