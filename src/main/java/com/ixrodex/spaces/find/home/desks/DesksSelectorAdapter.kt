/*
 * Builds the tabs of a TabLayout from AvailableTimes entries, each shown as a CButton labelled
 * with the entry's time. Its isReversal flag is set when the tab is selected and cleared when it
 * is unselected. One callback, registered through the chainable onSelected, gets the selected
 * entry; until then, selection runs an empty lambda.
 */
package com.ixrodex.spaces.find.home.desks

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.ixrodex.widget.TabLayoutAdapter
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.ext.inflate

class DesksSelectorAdapter(
    layout: TabLayout,
    source: List<PredesksFragment.AvailableTimes>,
) : TabLayoutAdapter<PredesksFragment.AvailableTimes>(layout, source, -1) {

    /**
     * Nullable but starts as a no-op lambda, so selection calls nothing useful until onSelected
     * replaces it.
     */
    private var selected: ((PredesksFragment.AvailableTimes) -> Unit)? = {}
    override fun onCreateItemView(
        position: Int,
        data: PredesksFragment.AvailableTimes,
        parent: TabLayout,
    ): View {
        val inflate = parent.inflate(R.layout.spaces_find_fragment_time_item, false)
        // Width fills the parent and height wraps the content, replacing whatever layout params
        // the inflated root had.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate.layoutParams = params
        inflate.findViewById<CButton>(R.id.spaces_selector_item).text = data.time
        return inflate
    }

    override fun onSelectedListener(
        tab: TabLayout.Tab,
        data: PredesksFragment.AvailableTimes,
    ) {
        // When the tab has no custom view, no button changes, but the callback below still runs.
        tab.customView?.apply { findViewById<CButton>(R.id.spaces_selector_item).isReversal = true }
        selected?.invoke(data)
    }

    override fun onUnSelectedListener(
        tab: TabLayout.Tab,
        data: PredesksFragment.AvailableTimes,
    ) {
        // Unselecting only clears the flag; the selection callback is not invoked.
        tab.customView?.apply { findViewById<CButton>(R.id.spaces_selector_item).isReversal = false }
    }

    fun onSelected(method: (PredesksFragment.AvailableTimes) -> Unit): DesksSelectorAdapter {
        this.selected = method
        return this
    }

}
