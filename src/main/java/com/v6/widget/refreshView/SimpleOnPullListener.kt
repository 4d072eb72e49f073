package com.v6.widget.refreshView

/** Pull listener with empty callbacks; override the ones needed. */
open class SimpleOnPullListener {
    open fun onRefreshing(refreshView: CoolRefreshView) {}
}
