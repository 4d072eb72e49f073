/*
 * Wraps any value as a tree node; nodes without a parent are categories, and addChildNode creates
 * children that point back to this node.
 */
package com.melvetix.widget.recycleView

/**
 * 树形数据包裹类
 */
data class NodeWrap(

        /**
         * 真实数据
         */
        val raw: Any,

        /**
         * 父节点
         */
        val parent: NodeWrap? = null,

        /**
         * 是否展开
         */
        var isExpanded: Boolean = true
) {
    /**
     * 子节点列表
     */
    val child: MutableList<NodeWrap> = mutableListOf()

    /**
     * 是否是集合节点
     */
    val isCategory = parent == null


    fun addChildNode(raw: Any) {
        child.add(NodeWrap(raw, this))
    }
}
