package com.ixrodex.widget.treeView;

import java.util.ArrayList;
import java.util.List;

/** One row of a tree list: its content, parent, children and whether its children show. */
public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    /** 0 for a root, one more for each level below. */
    public int getHeight() {
        return parent == null ? 0 : parent.getHeight() + 1;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return childList == null || childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    public TreeNode<T> addChild(TreeNode node) {
        node.parent = this;
        childList.add(node);
        return this;
    }
}
