/*
 * Binds the search selector's tree-view nodes to a button layout. When a node's content is one of
 * five selector types, the button label becomes that content's name. The button's selected state
 * follows whether the node is expanded. toggle updates only that selected state, without rebinding
 * the row.
 */
package com.ixrodex.map.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewBinder

class MRSearchSelectorItemBinder : TreeViewBinder<MRSearchSelectorItemBinder.SearchHeaderItemHolder>() {

    override fun provideViewHolder(itemView: View) = SearchHeaderItemHolder(itemView)

    override fun bindView(holder: SearchHeaderItemHolder, position: Int, node: TreeNode<*>) {
        holder.onBind(node)
    }

    override fun getLayoutId() = R.layout.mr_map_search_selector_button

    inner class SearchHeaderItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(node: TreeNode<*>) {
            val data = node.getContent()
            // If the content is none of these types, the label keeps whatever text the recycled
            // view already had.
            if (data is MRSearchSelectorBuildingGroup) view.findViewById<TextView>(R.id.map_search_selector_button).text = data.name
            if (data is MRSearchSelectorBuildingType) view.findViewById<TextView>(R.id.map_search_selector_button).text = data.name
            if (data is MRSearchSelectorDepartmentType) view.findViewById<TextView>(R.id.map_search_selector_button).text = data.name
            if (data is MRSearchSelectorFloorType) view.findViewById<TextView>(R.id.map_search_selector_button).text = data.name
            if (data is MRSearchSelectorPlacemarkType) view.findViewById<TextView>(R.id.map_search_selector_button).text = data.name
            view.findViewById<TextView>(R.id.map_search_selector_button).isSelected = node.isExpand()
        }

        /**
         * This changes only the selected flag and leaves the label. The value should match
         * node.isExpand(), because the next onBind overwrites it.
         */
        fun toggle(isExpand: Boolean) {
            view.findViewById<TextView>(R.id.map_search_selector_button).isSelected = isExpand
        }

    }
}
