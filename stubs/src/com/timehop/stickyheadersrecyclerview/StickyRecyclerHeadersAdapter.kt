// Stand-in for com.timehop.stickyheadersrecyclerview (sticky-headers-recyclerview, not served for AndroidX): the adapter interface only.
package com.timehop.stickyheadersrecyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface StickyRecyclerHeadersAdapter<VH : RecyclerView.ViewHolder> {
    fun getHeaderId(position: Int): Long
    fun onCreateHeaderViewHolder(parent: ViewGroup): VH
    fun onBindHeaderViewHolder(holder: VH, position: Int)
    fun getItemCount(): Int
}
