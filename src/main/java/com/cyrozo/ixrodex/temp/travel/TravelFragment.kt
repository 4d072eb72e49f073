package com.cyrozo.ixrodex.temp.travel

import androidx.core.os.bundleOf
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.fixTitle
import com.melvetix.common.base.BasicFragment

/** Travel and logistics, opened on one tab. */
class TravelFragment : BasicFragment() {

    override fun onSupportVisible() {
        fixTitle("p_travel_logistics", "Travel & Logistics")
    }

    companion object {
        private const val TAB = "tab"

        fun start(activity: MainActivity, tab: Int) = activity.start(TravelFragment().apply { arguments = bundleOf(TAB to tab) })
    }
}
