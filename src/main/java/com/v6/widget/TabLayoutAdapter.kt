package com.v6.widget

import com.google.android.material.tabs.TabLayout
import com.v6.widget.cxButton.TagBtn

/** Fills [tabLayout] with one tab per item of [dataSource] and reports selections. */
open class TabLayoutAdapter<T>(val tabLayout: TabLayout, val dataSource: List<T>) {

    init {
        dataSource.forEachIndexed { index, data ->
            val tab = tabLayout.newTab()
            tab.customView = onCreateTabItem(tab, data, index)
            tabLayout.addTab(tab, false)
        }
        whichIsSelect().takeIf { it >= 0 }?.let { tabLayout.getTabAt(it)?.select() }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab.position, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = onSelected(tab.position, false)
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    open fun whichIsSelect(): Int = -1

    open fun isTabSelect(index: Int): Boolean = index == tabLayout.selectedTabPosition

    open fun onSelected(index: Int, selected: Boolean) {}

    open fun onCreateTabItem(newTab: TabLayout.Tab, data: T, index: Int): TagBtn = TagBtn(tabLayout.context)
}
