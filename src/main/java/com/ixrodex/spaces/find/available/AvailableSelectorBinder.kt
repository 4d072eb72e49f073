/*
 * Binds rows of a tree-view selector: each node gets one item layout whose text is chosen by the
 * type of the node's content and whose isReversal flag mirrors whether the node is expanded.
 * provideViewHolder and getLayoutId supply the holder and layout, and bindView hands the node to
 * the holder. toggle lets the flag be changed without a full rebind.
 */
package com.ixrodex.spaces.find.available

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewBinder
import com.melvetix.common.ext.dimen
import kotlinx.android.synthetic.main.spaces_find_fragment_selector_item.view.*

class AvailableSelectorBinder : TreeViewBinder<AvailableSelectorBinder.ItemHolder>() {

    override fun provideViewHolder(itemView: View): ItemHolder {
        return ItemHolder(itemView)
    }

    override fun bindView(holder: ItemHolder, position: Int, node: TreeNode<*>) {
        holder.onBind(node)
    }

    override fun getLayoutId(): Int {
        return R.layout.spaces_find_fragment_selector_item
    }

    inner class ItemHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The type checks are separate ifs rather than else branches, so if a content matched more
         * than one, the last matching check sets the text; a content matching none keeps whatever
         * text the recycled view had.
         */
        fun onBind(node: TreeNode<*>) {
            val type = node.content
            if (type is FindBuildingOrFloorType) {
                view.spaces_selector_item.setText(type.name)
            }
            if (type is FindBuildingType) {
                view.spaces_selector_item.setText(type.group.groupName)
            }
            if (type is FindClose2MeType) {
                view.spaces_selector_item.setText(type.name)
            }
            if (type is FindOfficeType) {
                view.spaces_selector_item.setText(type.name)
            }
            if (type is FindFloorType) {
                view.spaces_selector_item.setText(type.info.name)
            }
            view.spaces_selector_item.isReversal = node.isExpand()
            val params = (view.spaces_selector_item.layoutParams as FrameLayout.LayoutParams).apply {
                marginStart = view.context.dimen(R.dimen.dp_4)
                marginEnd = view.context.dimen(R.dimen.dp_4)
            }
            view.spaces_selector_item.layoutParams = params
        }

        fun toggle(isExpand: Boolean) {
            view.spaces_selector_item.isReversal = isExpand
        }
    }
}
