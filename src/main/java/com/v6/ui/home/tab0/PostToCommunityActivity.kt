/*
 * Hosts the screen for posting to the community. It records a page-view metric, loads PostFragment
 * into the container and sets the title bar from the current meeting. Callers start it through
 * toPostToCommunity, so the result goes back to the calling fragment's onActivityResult under the
 * given request code.
 */
package com.v6.ui.home.tab0

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrodex.news.ui.post.PostFragment
import com.ixrodex.palo.R
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.v6.widget.title.TitleBar
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.ui.main.MainActivity

class PostToCommunityActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Metric.init().viewPage(Metric.P_NEWS_MEMBER_POST, MainActivity.getMeetingId()).commit()
        setContentView(R.layout.post_to_community)
        loadRootFragment(qiu.niorgai.R.id.container, PostFragment.instance())
        // Each title is replaced only when a meeting is present and its string is non-empty;
        // otherwise the layout's own title stays.
        GlobalHelper.meeting?.newsMemberPostHeaderTitle?.let { if(it.isNotEmpty()) findViewById<TitleBar>(com.cyrozo.ixrodex.R.id.title_bar).setMainTitle(GlobalHelper.meeting?.newsMemberPostHeaderTitle!!) }
        GlobalHelper.meeting?.name?.let { if(it.isNotEmpty()) findViewById<TitleBar>(com.cyrozo.ixrodex.R.id.title_bar).setMinorTitle(GlobalHelper.meeting?.name!!) }
    }

    companion object {
        fun toPostToCommunity(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.context, PostToCommunityActivity::class.java), requestCode)
        }
    }
}
