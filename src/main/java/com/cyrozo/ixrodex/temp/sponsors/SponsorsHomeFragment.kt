package com.cyrozo.ixrodex.temp.sponsors

import com.cyrozo.ixrodex.ui.main.fixTitle
import com.melvetix.common.base.BasicFragment

/** The innovation zone: the meeting's sponsors. */
class SponsorsHomeFragment : BasicFragment() {

    override fun onSupportVisible() {
        fixTitle("p_innovation_zone", "Innovation Zone")
    }

    companion object {
        fun newInstance() = SponsorsHomeFragment()
    }
}
