/*
 * Runs an accordion-style tree selector in which only the chosen path stays visible. A click
 * expands or collapses a node, collapses every other expanded root, and for building, floor and
 * placemark nodes hides or brings back their siblings. Hidden siblings are kept in a map keyed by
 * their parent and put back, sorted by name, when the node closes or another root takes over. When
 * the clicked content is a selector type, the adapter reports a level index, the entity and an id
 * through onItemSelected, then refreshes from the stored roots set by setData.
 */
package com.ixrodex.map.search

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.spaces.find.available.AvailableSelectorBinder
import com.ixrodex.widget.treeView.LayoutItemType
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewAdapter
import com.ixrodex.widget.treeView.TreeViewBinder

class SelectorAdapter(viewBinders: ArrayList<TreeViewBinder<out RecyclerView.ViewHolder>>)
    : TreeViewAdapter(ArrayList(), viewBinders), TreeViewAdapter.OnTreeNodeListener {

    /**
     * Root nodes from setData; onClick scans them to collapse other roots and refreshes the list
     * from them.
     */
    private var mSourceNodes: List<TreeNode<out BasicMRSearchSelectorType>> = ArrayList()

    var onItemSelected:(from: Int, entity: BasicMRSearchSelectorType, id: String) -> Unit = { _, _, _ -> }

    /**
     * Children hidden by removeOtherItems, keyed by their parent; resetDeletedData removes an
     * entry when it puts those children back.
     */
    private var mDeletedTemp: HashMap<TreeNode<out LayoutItemType>, ArrayList<TreeNode<out LayoutItemType>>>

    init {
        setOnTreeNodeListener(this)
        setPadding(0)
        ifCollapseChildWhileCollapseParent(true)

        mDeletedTemp = HashMap<TreeNode<out LayoutItemType>, ArrayList<TreeNode<out LayoutItemType>>>()
    }

    fun setData(nodes: ArrayList<TreeNode<out BasicMRSearchSelectorType>>) {
        mSourceNodes = nodes
        super.refresh(mSourceNodes)
    }

    override fun onClick(node: TreeNode<out LayoutItemType>, holder: RecyclerView.ViewHolder): Boolean {
        // The state the node is about to take, read before any toggle happens.
        val isOpen = !node.isExpand
        onToggle(isOpen, holder)

        if (node.isLeaf) {
            node.toggle()
        }

        if (isOpen) {
            // Collapse every other expanded root and restore the hidden children of the clicked root
            for (tempNode in mSourceNodes) {
                // Each other expanded root loses its visible children and gets its hidden
                // descendants back, so it shows the full list when it is opened again.
                if (tempNode != node.rootParent() && tempNode.isExpand) {
                    removeChildNodes(tempNode)
                    notifyDataSetChanged()
                    resetDeletedData(tempNode)
                    continue
                }else if (tempNode == node.rootParent()) {
                    // When the clicked node's root is itself collapsed, its hidden descendants are
                    // restored before it opens.
                    if(!tempNode.isExpand){
                        resetDeletedData(tempNode)
                    }
                }
            }
        }

        // Opening hides every sibling under the same parent, and closing brings them back.
        if (node.content is MRSearchSelectorBuildingType) {
            if (isOpen) {
                removeOtherItems(node.parent!!, node)
            } else {
                resetDeletedData(node.parent!!)
            }
        }else if(node.content is MRSearchSelectorFloorType){
            if (isOpen) {
                removeOtherItems(node.parent!!, node)
            } else {
                resetDeletedData(node.parent!!)
            }
        }else if(node.content is MRSearchSelectorPlacemarkType){
            if (isOpen) {
                removeOtherItems(node.parent!!, node)
            } else {
                resetDeletedData(node.parent!!)
            }
        }

        if (node.content is BasicMRSearchSelectorType) {
            val entity = node.content as BasicMRSearchSelectorType
            // The level index is 0 for department, 1 for building group, 2 for building, 3 for
            // floor and 4 for placemark, with any other type also giving 0; the id is an empty
            // string when the node is closing.
            onItemSelected(
                when (entity) {
                    is MRSearchSelectorDepartmentType -> 0
                    is MRSearchSelectorBuildingGroup -> 1
                    is MRSearchSelectorBuildingType -> 2
                    is MRSearchSelectorFloorType -> 3
                    is MRSearchSelectorPlacemarkType -> 4
                    else -> 0
                },
                entity,
                if(isOpen) entity.id else ""
            )
        }
        refresh(mSourceNodes)

        return false
    }

    override fun onToggle(isExpand: Boolean, holder: RecyclerView.ViewHolder) {
        if (holder is AvailableSelectorBinder.ItemHolder) {
            holder.toggle(isExpand)
        }
    }

    /**
     * Follows parent links until a node reports isRoot.
     */
    private fun TreeNode<out LayoutItemType>.rootParent():TreeNode<out LayoutItemType> = when {
        this.isRoot -> this
        else -> parent.rootParent()
    }

    /**
     * Appends the removed children to any list already stored for this parent. For example,
     * children A, B and C with skipChild B leave [B] visible and store [A, C].
     */
    private fun removeOtherItems(node: TreeNode<out LayoutItemType>, skipChild: TreeNode<out LayoutItemType>) {
        if (node.childList == null || node.childList.isEmpty()) {
            return
        }

        val list = node.childList.filter { it != skipChild }
        node.childList.removeAll(list)

        mDeletedTemp[node] = (mDeletedTemp[node] ?: arrayListOf()).apply {
            addAll(list)
        }
    }

    /**
     * Sorting throws if any child's content is not a BasicMRSearchSelectorType. The method then
     * recurses into every child that has children, so a whole subtree is restored.
     */
    private fun resetDeletedData(node: TreeNode<out LayoutItemType>) {
        mDeletedTemp[node]?.let {
            mDeletedTemp.remove(node)
            node.childList?.addAll(it)

            // Restored children are appended at the end, so sorting brings the order back: [B]
            // plus [A, C] gives [B, A, C], which sorts to [A, B, C].
            if(node.childList != null && node.childList.size > 1){
                node.childList.sortBy { child ->
                    (child.content as? BasicMRSearchSelectorType)?.name ?: throw Exception("只能支持BasicType")
                }
            }
        }

        if(node.childList != null) {
            node.childList.forEach { child ->
                if(child.childList != null && child.childList.isNotEmpty()){
                    resetDeletedData(child)
                }
            }
        }
    }

}
