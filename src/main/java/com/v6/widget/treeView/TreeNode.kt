package com.v6.widget.treeView

/** A node of an expandable tree list; a node without children is a leaf, one without parent a root. */
class TreeNode<T : LayoutItemType>(val content: T) {
    var parent: TreeNode<*>? = null
        private set
    val childList = mutableListOf<TreeNode<*>>()
    var isExpand = false

    val isLeaf: Boolean
        get() = childList.isEmpty()

    val isRoot: Boolean
        get() = parent == null

    fun addChild(node: TreeNode<*>): TreeNode<T> {
        childList.add(node)
        node.parent = this
        return this
    }
}
