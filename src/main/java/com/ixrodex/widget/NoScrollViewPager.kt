/*
 * A ViewPager that never intercepts touches and takes its own touch events without handing them to
 * ViewPager. Swiping therefore never changes pages, while child views still get their touches.
 */
package com.ixrodex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    constructor(context: Context) : this(context, null)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    //向子View分发事件方法：拦截/处理
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false //不拦截，向子View分发
    }

    //在拿到事件方法，做此事件的自身处理
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning true without calling super claims the event and skips ViewPager's drag
        // handling.
        return true
    }
}
