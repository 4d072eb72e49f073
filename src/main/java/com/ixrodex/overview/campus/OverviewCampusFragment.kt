package com.ixrodex.overview.campus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.ixrodex.R
import com.ixrodex.overview.navigation.NaviAdapter
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment

/** The campus home: the meeting's home icons, nine a page; an icon opens its action. */
class OverviewCampusFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.overview_campus_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = NaviAdapter(GlobalHelper.meeting?.homeIcons ?: arrayListOf(), NaviAdapter.CAMPUS)
        adapter.onItemClickListener = { _, icon -> SimpleRouter.analysisUrl(basicActivity, icon.action) }
        view.findViewById<ViewPager>(R.id.overview_campus_pager).adapter = adapter
    }
}
