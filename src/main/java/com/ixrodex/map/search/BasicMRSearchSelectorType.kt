package com.ixrodex.map.search

import com.ixrodex.R
import com.ixrodex.widget.treeView.LayoutItemType

/**
 * A row of the map search filter tree: an id and a display name.
 */
abstract class BasicMRSearchSelectorType(val id: String, val name: String) : LayoutItemType {
    override fun getLayoutId(): Int = R.layout.mr_map_search_selector_button
}
