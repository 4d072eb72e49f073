package com.melvetix.widget.recycleView.stickyheaders.exposed

/**
 * Gives the layout manager the adapter's items; those that are [StickyHeader]s get pinned.
 */
interface StickyHeaderHandler {
    fun getAdapterData(): List<*>
}
