package com.v6.widget.treeView

/** Content of a tree node: names the row layout it is shown with. */
interface LayoutItemType {
    val layoutId: Int
}
