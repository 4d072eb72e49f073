package com.v6.ui.notification.poll

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

class PollActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun toPollActivity(context: Context, link: String?) {
            context.startActivity(Intent(context, PollActivity::class.java).putExtra("link", link))
        }
    }
}
