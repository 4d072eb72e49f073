package com.v6.widget.refreshView

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-down-to-refresh container; pull listeners are told when a refresh starts. */
class CoolRefreshView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    private val pullListeners = mutableListOf<SimpleOnPullListener>()

    init {
        setOnRefreshListener { pullListeners.forEach { it.onRefreshing(this) } }
    }

    fun addOnPullListener(listener: SimpleOnPullListener) {
        pullListeners.add(listener)
    }
}
