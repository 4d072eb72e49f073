package com.v6.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.palo.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment

/** The community home: the news feed. */
class HomeActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v6_activity_home)
        // By class name while FeedFragment is out of the build (it needs streamsupport in the pom).
        runCatching { Class.forName("com.v6.ui.home.tab0.FeedFragment") }.onSuccess {
            loadRootFragment(R.id.v6_home_body, it.newInstance() as BasicFragment)
        }
    }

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
