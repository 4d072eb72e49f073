package com.v6.ui.notification.admin

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

class AdminOptionsActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun toAdminOptionsActivity(context: Context) {
            context.startActivity(Intent(context, AdminOptionsActivity::class.java))
        }
    }
}
