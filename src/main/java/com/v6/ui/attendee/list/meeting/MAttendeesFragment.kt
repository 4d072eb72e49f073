package com.v6.ui.attendee.list.meeting

import com.cyrozo.ixrodex.ui.main.fixTitle
import com.melvetix.common.base.BasicFragment

/** The meeting's attendees page. */
class MAttendeesFragment : BasicFragment() {

    override fun onSupportVisible() {
        fixTitle("p_attendees", "Attendees")
    }

    companion object {
        fun newInstance() = MAttendeesFragment()
    }
}
