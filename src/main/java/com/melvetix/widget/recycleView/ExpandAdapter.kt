/*
 * Flattens a two-level tree of NodeWrap into one list shown through MultiTypeAdapter, with each
 * category followed by its children while it is expanded. setData builds displayList from the
 * top-level nodes and hands it to the adapter. onBindViewHolder binds with the binder registered
 * for the wrapped raw value and sets a click handler. Clicking a category that has children
 * toggles it, inserting or removing those children in displayList and notifying the RecyclerView.
 * Expanding scrolls recyclerView, so the adapter must have been attached first.
 */
package com.melvetix.widget.recycleView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.common.ext.onClick
import com.melvetix.common.logger.printDebug
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeader
import com.melvetix.widget.recycleView.stickyheaders.jay.StickyHeaders
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class ExpandAdapter : MultiTypeAdapter(), StickyHeaders {

    /**
     * 原始数据
     */
    var initDataList: MutableList<NodeWrap>? = null

    /**
     * 被控件recycleView
     */
    lateinit var recyclerView: RecyclerView

    /**
     * 真正展示的列表
     */
    val displayList: MutableList<NodeWrap> = mutableListOf()

    /**
     * item点击事件
     */
    var onItemClick: (node: NodeWrap, position: Int) -> Unit = { _, _ -> }

    /**
     * item展开合并事件
     */
    var onItemExpandCollapse: (node: NodeWrap, position: Int) -> Unit = { _, _ -> }

    /**
     * Rebuilds displayList from scratch; for example, A (expanded, two children) and B (collapsed)
     * give [A, a1, a2, B].
     */
    fun setData(items: MutableList<NodeWrap>) {
        displayList.clear()

        items.forEach { nodeWrap ->
            if (nodeWrap.isCategory) {
                displayList.add(nodeWrap)
                if (nodeWrap.isExpanded) displayList.addAll(nodeWrap.child)
            } else {
                displayList.add(nodeWrap)
            }
        }

        super.setItems(displayList)
    }

    /**
     * Sticky only when the wrapped raw value implements StickyHeader, not the wrapper itself.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return displayList[position].raw is StickyHeader
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so that itemScroll2top can reach the layout manager.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val nodeWrap = displayList[position]
        printDebug("开始重新绑定, position:$position")
        // Binders receive nodeWrap.raw, so they are registered for raw types rather than NodeWrap.
        getOutBinderByViewHolder(holder).onBindViewHolder(holder, nodeWrap.raw, payloads)

        // The handler is replaced on every bind and uses the position from that bind.
        holder.itemView.onClick {
            // 需要是Category，并且需要有关联子项
            if (nodeWrap.isCategory && nodeWrap.child.size > 0) {
                expandCospan(nodeWrap, position)
                onItemExpandCollapse(nodeWrap, position)
            } else {
                onItemClick(nodeWrap, position)
            }
        }

    }

    /**
     * 点击合并展开数据
     */
    private fun expandCospan(nodeWrap: NodeWrap, position: Int) {
        // The flag is flipped first, so the branch below acts on the new state.
        nodeWrap.isExpanded = !nodeWrap.isExpanded
        if (nodeWrap.isExpanded) {
            // 当前item上移2顶部
            itemScroll2top(position)

            // Children go right after the category; a category at 3 with two children puts them at
            // 4 and 5.
            displayList.addAll(position + 1, nodeWrap.child)
            printDebug("addAll: [${position + 1},${nodeWrap.child.size}]")

            notifyItemRangeInserted(position + 1, nodeWrap.child.size)
            notifyItemRangeChanged(position + 1, displayList.size)
        } else {
            // Children are matched by data-class equality, not by position.
            displayList.removeAll(nodeWrap.child)
            printDebug("removeAll: [${position + 1},${nodeWrap.child.size}]")

            notifyItemRangeRemoved(position + 1, nodeWrap.child.size)
            notifyItemRangeChanged(position + 1, displayList.size)
        }
    }

    /**
     * 当前item上移2顶部
     */
    private fun itemScroll2top(position: Int) {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManagaer = recyclerView.layoutManager as LinearLayoutManager
            // Puts the category 300 pixels below the top before its children are inserted.
            linearLayoutManagaer.scrollToPositionWithOffset(position, 300)
        }
    }

    /**
     * The view type is an index into types, so it leads straight to that entry's binder.
     */
    private fun getOutBinderByViewHolder(holder: RecyclerView.ViewHolder): ItemViewBinder<Any, RecyclerView.ViewHolder> {
        @Suppress("UNCHECKED_CAST")
        return types.getType(holder.itemViewType).binder as ItemViewBinder<Any, RecyclerView.ViewHolder>
    }

    /**
     * 重写此方法使itemViewType对应上特定的类型type而非NodeWrap类型
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position] as NodeWrap
        // The type comes from the raw value's class, since every item is a NodeWrap.
        return indexInTypesOf(position, item)
    }

    private fun indexInTypesOf(position: Int, item: NodeWrap): Int {
        val index: Int = types.firstIndexOf(item.raw::class.java)
        if (index == -1) {
            throw RuntimeException(
                    "Have you registered the " + item.raw::class.java.name +
                            " type and its binder to the adapter or type list?")
        } else {
            // The first index registered for the class plus the linker's offset; first index 2 and
            // linker result 1 give type 3.
            return index + types.getType(index).linker.index(position, item.raw)
        }
    }
}
