package com.v6.ui.digitalScore

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

class DigitalResultActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun toDigitalResultActivity(context: Context, userId: String?) {
            context.startActivity(Intent(context, DigitalResultActivity::class.java).putExtra("userId", userId))
        }
    }
}
