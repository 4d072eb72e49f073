package com.ixrodex.widget.treeView;

/** The content of a tree row names the layout it is shown with. */
public interface LayoutItemType {
    int getLayoutId();
}
