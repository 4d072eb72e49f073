package com.v6.widget.treeView

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Makes and fills the rows of the tree nodes whose content has this binder's layout. */
abstract class TreeViewBinder<VH : RecyclerView.ViewHolder> : LayoutItemType {
    abstract fun provideViewHolder(itemView: View): VH

    abstract fun bindView(holder: VH, position: Int, node: TreeNode<*>)
}
