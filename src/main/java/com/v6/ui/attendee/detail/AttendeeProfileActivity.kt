package com.v6.ui.attendee.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.attendees.ui.detail.AttendeeFragment
import com.melvetix.common.base.BasicActivity

/** The attendee of the link's id ("id"), on the attendee page of the current meeting. */
class AttendeeProfileActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) loadRootFragment(android.R.id.content, AttendeeFragment.instance(intent.getStringExtra("id") ?: ""))
    }

    companion object {
        @JvmStatic
        fun toAttendee(context: Context, id: String?, fromLink: Boolean, showBack: Boolean) {
            context.startActivity(Intent(context, AttendeeProfileActivity::class.java)
                    .putExtra("id", id).putExtra("fromLink", fromLink).putExtra("showBack", showBack))
        }
    }
}
