package com.ixrodex.spaces.find.available

import com.ixrodex.R
import com.ixrodex.widget.treeView.LayoutItemType

/**
 * A row of the find selector tree: an id and a display name.
 */
open class BasicType(val id: String, val name: String) : LayoutItemType {
    override fun getLayoutId(): Int = R.layout.spaces_find_fragment_selector_item
}
