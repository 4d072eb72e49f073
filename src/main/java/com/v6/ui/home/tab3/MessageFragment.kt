package com.v6.ui.home.tab3

import com.cyrozo.ixrodex.ui.main.fixTitle
import com.melvetix.common.base.BasicFragment

/** The user's messages page. */
class MessageFragment : BasicFragment() {

    override fun onSupportVisible() {
        fixTitle("p_messages", "Messages")
    }

    companion object {
        fun newInstance() = MessageFragment()
    }
}
