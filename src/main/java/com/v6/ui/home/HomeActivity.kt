package com.v6.ui.home

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

/** The community home. */
class HomeActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun home(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }

        /** Opens the home on the page of [path] (a page path such as "p_notifications"). */
        @JvmStatic
        fun toHomeWithPath(context: Context, path: String) {
            context.startActivity(Intent(context, HomeActivity::class.java).putExtra("path", path))
        }
    }
}
