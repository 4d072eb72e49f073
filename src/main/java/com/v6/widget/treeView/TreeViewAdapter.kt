package com.v6.widget.treeView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Lists the roots and the children of unfolded nodes; a tap on a parent row folds or unfolds it. */
class TreeViewAdapter(roots: List<TreeNode<*>>, private val binders: List<TreeViewBinder<*>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val shown = roots.flatMap { listOf(it) + shownUnder(it) }.toMutableList()
    var onToggle: ((expanded: Boolean, holder: RecyclerView.ViewHolder) -> Unit)? = null

    private fun shownUnder(node: TreeNode<*>): List<TreeNode<*>> =
        if (node.isExpand) node.childList.flatMap { listOf(it) + shownUnder(it) } else emptyList()

    @Suppress("UNCHECKED_CAST")
    private fun binder(layoutId: Int) = binders.first { it.layoutId == layoutId } as TreeViewBinder<RecyclerView.ViewHolder>

    override fun getItemCount() = shown.size

    override fun getItemViewType(position: Int) = shown[position].content.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        binder(viewType).provideViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val node = shown[position]
        binder(node.content.layoutId).bindView(holder, position, node)
        if (!node.isLeaf) holder.itemView.setOnClickListener { toggle(holder) }
    }

    private fun toggle(holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val node = shown[position]
        val under = shownUnder(node)
        if (node.isExpand) {
            node.isExpand = false
            shown.subList(position + 1, position + 1 + under.size).clear()
            notifyItemRangeRemoved(position + 1, under.size)
        } else {
            node.isExpand = true
            val opened = shownUnder(node)
            shown.addAll(position + 1, opened)
            notifyItemRangeInserted(position + 1, opened.size)
        }
        onToggle?.invoke(node.isExpand, holder)
    }
}
