/*
 * Shows a tree of location choices where opening a node prunes other expanded roots and hides the
 * node's siblings, leaving one visible path down to the choice. Roots come in through setData.
 * Each click goes through onClick, which edits child lists, reports the selection via
 * onItemSelected, logs a metrics event and re-renders with refresh. Hidden siblings are parked in
 * mDeletedTemp by parent and put back by resetDeletedData.
 */
package com.ixrodex.spaces.find.available

import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CxMetrics
import com.ixrodex.widget.treeView.LayoutItemType
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewAdapter
import com.ixrodex.widget.treeView.TreeViewBinder

class SelectorAdapter(viewBinders: ArrayList<TreeViewBinder<out RecyclerView.ViewHolder?>>) : TreeViewAdapter(ArrayList(), viewBinders),
    TreeViewAdapter.OnTreeNodeListener {

    init {
        setOnTreeNodeListener(this)
        setPadding(0)
        // 折叠父节点时同时折叠子节点
        ifCollapseChildWhileCollapseParent(true)
    }

    /**
     * Roots last given to setData; refresh always renders from this list, so it must hold the very
     * nodes the pruning helpers mutate.
     */
    private var mSourceNodes: List<TreeNode<out BasicType>> = ArrayList()

    var onItemSelected: (level: Int, item: BasicType, id: String) -> Unit = { _, _, _ -> }

    fun setData(nodes: ArrayList<TreeNode<out BasicType>>) {
        mSourceNodes = nodes
        refresh(mSourceNodes)
    }

    override fun onClick(node: TreeNode<*>, holder: RecyclerView.ViewHolder): Boolean {
        // The expand state the node will have after this click, so true means it is being
        // opened.
        val isOpen = !node.isExpand
        // An already expanded root ignores the click: returning here skips toggling, selection and
        // refresh, so clicking an open root does not collapse it.
        if (node == rootParent(node) && !isOpen) {
            return true
        }
        onToggle(isOpen, holder)
        if (node.isLeaf) {
            node.toggle()
        }
        if (isOpen) {
            // Opening prunes every other expanded root and restores its hidden subtree so it is
            // whole when reopened; the clicked node's own root gets hidden children back only
            // while collapsed.
            mSourceNodes.forEach {
                if (it != rootParent(node) && it.isExpand) {
                    removeChildNodes(it)
                    notifyDataSetChanged()
                    resetDeletedData(it)
                } else if (it == rootParent(node) && !it.isExpand) {
                    // 当前rootParent还原
                    resetDeletedData(it)
                }
            }
        }
        val content = node.content
        if (isOpen && node.parent != null) {
            // Example: parent children [A,B,C] with B opened leaves [B] and parks [A,C]; closing B
            // puts them back through the else branch.
            removeOtherItems(node.parent, node)
        } else if (node.parent != null) {
            resetDeletedData(node.parent)
        }
        if (content is BasicType) {
            // Branches are tested in order and the first match sets the level; unmatched types
            // report 0 like FindOfficeType. The id is content.id on open and empty on close.
            onItemSelected(when {
                content is FindOfficeType -> 0
                content is FindClose2MeType -> 1
                content is FindBuildingOrFloorType -> 2
                content is FindBuildingType -> 3
                content is FindFloorType -> 4
                else -> 0
            }, content, if (isOpen) {
                // 选中位置
                if (node.content is FindOfficeType) {
                    CxMetrics.tracking(98, generateMetricsFilter(node as TreeNode<BasicType>))
                } else if (node.content is FindClose2MeType) {
                    CxMetrics.tracking(100, generateMetricsFilter(node as TreeNode<BasicType>))
                } else {
                    CxMetrics.tracking(102, generateMetricsFilter(node as TreeNode<BasicType>))
                }
                content.id
            } else {
                ""
            })
        }
        refresh(mSourceNodes)
        return false
    }

    override fun onToggle(isExpand: Boolean, holder: RecyclerView.ViewHolder?) {
        if (holder is AvailableSelectorBinder.ItemHolder) {
            holder.toggle(isExpand)
        }
    }

    private fun rootParent(node: TreeNode<*>): TreeNode<*> {
        return if (node.isRoot) {
            node
        } else {
            rootParent(node.parent)
        }
    }

    /**
     * Children hidden by removeOtherItems, keyed by parent; repeated calls append to the same
     * entry until resetDeletedData removes it.
     */
    private val mDeletedTemp = HashMap<TreeNode<*>, ArrayList<TreeNode<out LayoutItemType>>>()
    private fun removeOtherItems(node: TreeNode<*>, skipChild: TreeNode<*>) {
        if (node.childList.isNullOrEmpty()) return
        val others = node.childList.filter { it != skipChild }
        node.childList.removeAll(others)
        val hidden = mDeletedTemp[node] ?: ArrayList()
        hidden.addAll(others)
        mDeletedTemp[node] = hidden
    }

    private fun resetDeletedData(node: TreeNode<*>) {
        mDeletedTemp[node]?.let { data ->
            mDeletedTemp.remove(node)
            node.childList?.addAll(data)
            if ((node.childList?.size ?: 0) > 1) {
                // Restored children land at the end, so sorting by name rebuilds the order, e.g.
                // [B] plus [A,C] becomes [A,B,C]; content that is not BasicType throws.
                node.childList.sortBy {
                    (it.content as? BasicType ?: throw Exception("只能支持BasicType")).name
                }
            }
        }
        // Recursing into each child that has children restores the whole subtree below node in one
        // call.
        node.childList?.forEach {
            if (it.childList.isNullOrEmpty()) return@forEach
            resetDeletedData(it)
        }
    }

    /**
     * Joins names from the node up through its BasicType ancestors, e.g. a floor under a building
     * gives "Floor 2,Building A".
     */
    private fun generateMetricsFilter(node: TreeNode<BasicType>): String {
        val current = node.content.name
        if (node.parent?.content is BasicType) {
            return "$current," + generateMetricsFilter(node.parent as TreeNode<BasicType>)
        }
        return current
    }

}
