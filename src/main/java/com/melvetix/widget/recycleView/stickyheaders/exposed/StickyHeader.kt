package com.melvetix.widget.recycleView.stickyheaders.exposed

/**
 * Marks a list item that stays pinned at the top while its section scrolls.
 */
interface StickyHeader
