package com.v6.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.palo.R
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicActivity
import com.v6.ui.home.tab0.FeedFragment

/** The community home: the news feed. */
class HomeActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v6_activity_home)
        loadRootFragment(R.id.v6_home_body, FeedFragment.newInstance())
        // A tag (NfcSampleActivity) hands on its link; its page opens over the feed.
        intent.getParcelableExtra<PushEntity>("PushEntity")?.let { SimpleRouter.analysisUrl(this, it.link) }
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
