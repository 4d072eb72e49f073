/*
 * Smoothly scrolls a horizontal RecyclerView so a given adapter position lands at its start edge.
 * smoothMoveToPosition compares the target with the first and last visible children. A target
 * already on screen is reached with smoothScrollBy by its child's left offset. A target past the
 * last visible item first gets smoothScrollToPosition and is stored, and the listener added in
 * init calls smoothMoveToPosition again once scrolling goes idle to do the aligning step.
 */
package com.ixrodex.spaces.find

import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler平滑位移到指定位置
 * @property mRecyclerView RecyclerView
 */
class RecyclerScrollHelper(private val mRecyclerView: RecyclerView) {

    private var mToPosition = 0
    private var mShouldScroll = false

    init {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 在RecyclerView新的滚动事件响应时，第二次调用smoothMoveToPosition执行第二个阶段的滚动
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false
                    smoothMoveToPosition(mToPosition)
                }
            }
        })
    }

    fun smoothMoveToPosition(position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(
            mRecyclerView.getChildAt(
                mRecyclerView.childCount - 1
            )
        )
        when {
            // 跳转位置在第一个可见位置之前
            position < firstItem -> mRecyclerView.smoothScrollToPosition(position)
            // 跳转位置在第一个可见项之后，且在最后一个可见项之前
            position <= lastItem -> {
                // Index among attached children: with visible positions 3..7 and target 5, this
                // gives child 2.
                val i = position - firstItem
                if (i in 0 until mRecyclerView.childCount) {
                    val left: Int = mRecyclerView.getChildAt(i).left
                    // smoothScrollToPosition不会有效果，此时调用smoothScrollBy来滑动到指定位置
                    mRecyclerView.smoothScrollBy(left, 0)
                }
            }
            // 跳转位置在最后一个可见项之后
            else -> {
                mRecyclerView.smoothScrollToPosition(position)
                // 记录需要滚动的位置
                mToPosition = position
                // Example: with visible positions 3..7 and target 10, the list scrolls until 10
                // appears, then the idle callback finds it visible and aligns it.
                mShouldScroll = true
            }
        }
    }
}
