package com.melvetix.widget.recycleView.stickyheaders

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeaderHandler

/**
 * Grid (or, with one span, list) layout manager whose header items come from [handler].
 */
class StickyLayoutManager(context: Context?, spanCount: Int, val handler: StickyHeaderHandler) :
    GridLayoutManager(context, spanCount) {

    constructor(context: Context?, handler: StickyHeaderHandler) : this(context, 1, handler)
}
