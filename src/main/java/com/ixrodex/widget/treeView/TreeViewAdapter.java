package com.ixrodex.widget.treeView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a forest of TreeNodes as a flat list: each node, then the children of the expanded ones.
 * A tap on a node goes to the listener first; unless it takes the tap, a parent opens or closes.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnTreeNodeListener {
        /** Returns true when the tap is handled and the node must not open or close. */
        boolean onClick(TreeNode<?> node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<? extends TreeViewBinder> viewBinders;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private int padding = 30;
    private OnTreeNodeListener onTreeNodeListener;
    private boolean toCollapseChild;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) findDisplayNodes(nodes);
    }

    private void findDisplayNodes(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (!node.isLeaf() && node.isExpand()) findDisplayNodes(node.getChildList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == viewType) return binder.provideViewHolder(v);
        }
        throw new IllegalStateException("No binder for layout " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        holder.itemView.setPaddingRelative(node.getHeight() * padding, 3, 3, 3);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getLayoutPosition();
            if (at < 0 || at >= displayNodes.size()) return;
            TreeNode selected = displayNodes.get(at);
            if (onTreeNodeListener != null && onTreeNodeListener.onClick(selected, holder)) return;
            if (selected.isLeaf()) return;
            int start = displayNodes.indexOf(selected) + 1;
            if (!selected.isExpand()) {
                notifyItemRangeInserted(start, addChildNodes(selected, start));
            } else {
                notifyItemRangeRemoved(start, removeChildNodes(selected, true));
            }
        });
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == node.getContent().getLayoutId()) binder.bindView(holder, position, node);
        }
    }

    private int addChildNodes(TreeNode node, int start) {
        List<TreeNode> children = node.getChildList();
        int added = 0;
        for (TreeNode child : children) {
            displayNodes.add(start + added++, child);
            if (child.isExpand()) added += addChildNodes(child, start + added);
        }
        if (!node.isExpand()) node.toggle();
        return added;
    }

    /** Takes the node's shown descendants off the list and closes it; returns how many rows went. */
    public int removeChildNodes(TreeNode<?> node) {
        return removeChildNodes(node, true);
    }

    private int removeChildNodes(TreeNode node, boolean shouldToggle) {
        List<TreeNode> children = node.getChildList();
        int removed = children.size();
        displayNodes.removeAll(children);
        for (TreeNode child : children) {
            if (child.isExpand()) {
                if (toCollapseChild) child.toggle();
                removed += removeChildNodes(child, false);
            }
        }
        if (shouldToggle) node.toggle();
        return removed;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void ifCollapseChildWhileCollapseParent(boolean toCollapseChild) {
        this.toCollapseChild = toCollapseChild;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    @SuppressWarnings("unchecked")
    public void refresh(List<? extends TreeNode> treeNodes) {
        displayNodes.clear();
        findDisplayNodes((List<TreeNode>) treeNodes);
        notifyDataSetChanged();
    }
}
