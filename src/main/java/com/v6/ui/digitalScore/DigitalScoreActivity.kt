package com.v6.ui.digitalScore

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

class DigitalScoreActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun toDigitalScoreActivity(context: Context) {
            context.startActivity(Intent(context, DigitalScoreActivity::class.java))
        }
    }
}
