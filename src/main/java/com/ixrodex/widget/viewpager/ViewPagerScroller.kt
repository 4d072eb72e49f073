/*
 * A Scroller that makes every scroll given an explicit duration take mScrollDuration ms instead.
 * It is installed into a pager by overwriting the pager's private mScroller field through
 * reflection. The field is looked up along the class chain, so pager subclasses work too.
 */
package com.ixrodex.widget.viewpager

import android.content.Context
import android.widget.Scroller
import androidx.viewpager.widget.VerticalViewPager
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

/**
 *
 * ViewPager 滚动速度时间设置
 *
 */
class ViewPagerScroller(val context: Context, val mScrollDuration: Int = 1000) : Scroller(context) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy,)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The duration argument is ignored.
        super.startScroll(startX, startY, dx, dy, mScrollDuration)
    }

    fun initViewPagerScroll(viewPager: ViewPager) {
        val mScroller = getDeclaredField(viewPager::class.java, "mScroller");
        mScroller?.isAccessible = true;
        // If the field is not found, the ?. calls leave the pager unchanged.
        mScroller?.set(viewPager, this);
    }

    fun initViewPagerScroll(viewPager: VerticalViewPager) {
        val mScroller = getDeclaredField(viewPager::class.java, "mScroller");
        mScroller?.isAccessible = true;
        mScroller?.set(viewPager, this);
    }

    /**
     * 循环私有遍历，解决反射private未找到问题
     */
    private fun getDeclaredField(clazz: Class<*>, name: String): Field? {
        var field: Field? = null
        try {

            field = clazz.getDeclaredField(name)
        } catch (e: Exception) {

        }

        if (field != null) {
            return field
        }

        // getDeclaredField sees only fields declared on that exact class, so the search climbs the
        // superclasses and returns null once Object's parent is reached.
        val sup = clazz.superclass
        if (null != sup) {

            return getDeclaredField(sup, name)
        }

        return null

    }

}
