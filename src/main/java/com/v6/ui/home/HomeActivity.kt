package com.v6.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.ixrodex.main.source.meetings.entities.isMeeting
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.palo.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.v6.ui.Navigator
import com.v6.ui.home.tab0.FeedFragment

/**
 * The community home: the news feed and its search. Opened with a page path ("path") it shows
 * that page over the feed; a link ("pagePath", "link") or a push ("PushEntity") goes through the
 * Navigator.
 */
class HomeActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v6_activity_home)
        val feed = FeedFragment.newInstance()
        loadRootFragment(R.id.v6_home_body, feed)
        findViewById<View>(R.id.v6_home_search).setOnClickListener { feed.popupSearch(it) }
        intent.getStringExtra("path")?.let {
            supportFragmentManager.executePendingTransactions()
            SimpleRouter[it].start(this)
        }
        Navigator.GO().parseIntent(this, intent)
        intent.getParcelableExtra<PushEntity>("PushEntity")?.let { Navigator.GO().startFromGCM(this, it.link2Page(), "", it) }
        // A tag (NfcSampleActivity) hands on its e-content link, which the Navigator has no case for; its page opens over the feed.
        intent.getParcelableExtra<PushEntity>("PushEntity")?.takeIf { it.link2Page() == SimpleRouter.P_ECONTENT.path }
            ?.let { SimpleRouter.analysisUrl(this, it.link) }
    }

    companion object {
        /** The current meeting's home: the meeting home for an event, else this feed. */
        private fun homeOf(context: Context) =
            Intent(context, if (GlobalHelper.meeting.isMeeting()) MainActivity::class.java else HomeActivity::class.java)

        @JvmStatic
        fun home(context: Context) {
            context.startActivity(homeOf(context))
        }

        /** Opens the home on the page of [path] (a page path such as "p_notifications"). */
        @JvmStatic
        fun toHomeWithPath(context: Context, path: String) {
            context.startActivity(homeOf(context).putExtra("path", path))
        }
    }
}
