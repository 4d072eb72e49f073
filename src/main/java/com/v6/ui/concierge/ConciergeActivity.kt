package com.v6.ui.concierge

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

class ConciergeActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun toConciergeActivity(context: Context) {
            context.startActivity(Intent(context, ConciergeActivity::class.java))
        }
    }
}
