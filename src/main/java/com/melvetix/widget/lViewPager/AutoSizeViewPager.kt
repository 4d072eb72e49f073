/*
 * Sizes a ViewPager to its largest page when its height or width is wrap_content or unconstrained.
 * onMeasure first calls measureChildSpec, which measures every child and records the largest
 * padded child height and width in two fields. It then turns those values into new specs and hands
 * them to ViewPager's own onMeasure. The height first passes through onHeightSizeUpdate, so
 * callers can adjust it.
 */
package com.melvetix.widget.lViewPager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/*
* 需要自定义的时候直接给onHeightSizeUpdate赋值就行了          示例:onHeightSizeUpdate = {param1:Int->param1 + 100}
* */
class AutoSizeViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Despite the names, these hold plain pixel sizes, not specs. They are never reset, so across
     * measure passes they only grow.
     */
    private var maxChildHeightSpec: Int = 0
    private var maxChildWidthSpec: Int = 0

    /**
     * 组件的高度重新调整,默认直接返回传入的高度
     */
    var onHeightSizeUpdate: (param: Int) -> Int = { maxViewPagerSize -> maxViewPagerSize }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec)

        measureChildSpec(widthMeasureSpec, heightMeasureSpec)

        val minHeight: Int = minimumHeight
        //取子view最大高度和最小高度中的较大者
        val maxHeightChildHeightOfViewPager = Math.max(MeasureSpec.getSize(maxChildHeightSpec), minHeight)
        //ViewPage高度重设
        val newMaxSpec = onHeightSizeUpdate(maxHeightChildHeightOfViewPager)

        // AT_MOST keeps its mode with the new size, UNSPECIFIED becomes EXACTLY, and an exact
        // height is passed on unchanged whatever the children need. Example: pages 200 and 300
        // tall with 10px top and bottom padding give 320; with minimumHeight 0 and the default
        // hook, wrap_content yields AT_MOST 320.
        val newHeightMeasureSpec = when (heightMeasureMode) {
            MeasureSpec.AT_MOST   //android:layout_height="wrap_content"
            -> MeasureSpec.makeMeasureSpec(newMaxSpec, heightMeasureMode)

            MeasureSpec.UNSPECIFIED
            -> MeasureSpec.makeMeasureSpec(newMaxSpec, MeasureSpec.EXACTLY)

            else -> heightMeasureSpec
        }

        val newWidthMeasureSpec = when (widthMeasureMode) {
            MeasureSpec.AT_MOST //android:layout_width="wrap_content"
            -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildWidthSpec), widthMeasureMode)

            MeasureSpec.UNSPECIFIED
            -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildWidthSpec), MeasureSpec.EXACTLY)

            else -> widthMeasureSpec
        }

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    private fun measureChildSpec(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams
            // Each child is measured against the pager's own incoming specs minus padding, before
            // the pager's size is decided.
            val hMeasureSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, layoutParams.height)
            val wMeasureSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, layoutParams.width)
            child.measure(wMeasureSpec, hMeasureSpec)

            var newMeasuredHeight = paddingTop + paddingBottom + child.measuredHeight
            if (newMeasuredHeight > maxChildHeightSpec) {
                maxChildHeightSpec = newMeasuredHeight
            }

            var newMeasuredWidth = paddingLeft + paddingRight + child.measuredWidth
            if (newMeasuredWidth > maxChildWidthSpec) {
                maxChildWidthSpec = newMeasuredWidth
            }
        }
    }
}
