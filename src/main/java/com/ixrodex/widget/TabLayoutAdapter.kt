/*
 * Fills a TabLayout from a list. init removes all existing listeners and tabs, then adds one tab
 * with a custom view for each item. Select and unselect events are passed on with the item at that
 * tab's position. Subclasses supply the views and may react to selection changes.
 */
package com.ixrodex.widget

import android.view.View
import com.google.android.material.tabs.TabLayout

abstract class TabLayoutAdapter<T>(layout: TabLayout, source: List<T>, selectedPosition: Int = 0) {
    abstract fun onCreateItemView(position: Int, data: T, parent: TabLayout): View


    open fun onSelectedListener(tab: TabLayout.Tab, data: T) {

    }

    open fun onUnSelectedListener(tab: TabLayout.Tab, data: T) {

    }

    init {
        // Removes every listener on the layout, including ones added by other code.
        layout.clearOnTabSelectedListeners()
        layout.removeAllTabs()
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // A tab that is not attached to the layout has position -1, which would not be a
                // valid index into source.
                if (tab != null && tab.position >= 0)
                    onUnSelectedListener(tab, source[tab.position])
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position >= 0)
                    onSelectedListener(tab, source[tab.position])
            }
        })
        // This runs from the base class init, so onCreateItemView runs before the subclass's own
        // properties are initialised.
        source.forEachIndexed { index, t ->
            val tab = layout.newTab()
            val view = onCreateItemView(index, t, layout)
            // The custom view covers the tab, so a click on it selects the tab directly.
            view.setOnClickListener {
                tab.select()
            }
            tab.customView = view

            // The listener is registered before the tabs are added, so adding the tab at
            // selectedPosition with true already fires onSelectedListener for it.
            if (index == selectedPosition) layout.addTab(tab, true) else layout.addTab(tab, false)
        }
    }
}
