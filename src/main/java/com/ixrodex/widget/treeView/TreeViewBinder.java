package com.ixrodex.widget.treeView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Makes and fills the rows of one layout in a TreeViewAdapter. */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {
    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode<?> node);
}
