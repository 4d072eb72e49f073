package com.v6.ui.attendee.detail

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

class AttendeeProfileActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun toAttendee(context: Context, id: String?, fromLink: Boolean, showBack: Boolean) {
            context.startActivity(Intent(context, AttendeeProfileActivity::class.java)
                    .putExtra("id", id).putExtra("fromLink", fromLink).putExtra("showBack", showBack))
        }
    }
}
