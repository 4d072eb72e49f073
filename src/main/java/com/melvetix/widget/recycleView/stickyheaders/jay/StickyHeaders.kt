package com.melvetix.widget.recycleView.stickyheaders.jay

/**
 * Implemented by adapters that tell which positions hold sticky headers.
 */
interface StickyHeaders {
    fun isStickyHeader(position: Int): Boolean
}
