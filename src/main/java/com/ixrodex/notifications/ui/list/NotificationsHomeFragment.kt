package com.ixrodex.notifications.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment

/** Tabs of notifications, surveys and polls; the route it was opened by picks the first tab. */
class NotificationsHomeFragment : BasicFragment() {
    private val mTypes = NotificationsFragment.NotificationType.values()
    private val mRoutes = arrayOf(SimpleRouter.P_NOTIFICATIONS, SimpleRouter.P_NOTIFICATIONS_SURVEYS, SimpleRouter.P_LOCAL_POLLS)
    private val mLabels = arrayOf(R.string.Notifications, R.string.Surveys, R.string.Polls)
    /** Made up front, so the home can bind the top page's actions before the pager has laid it out. */
    private val mFragments = Array<Fragment>(mTypes.size) { NotificationsFragment.instance(mTypes[it]) }
    private var mPager: ViewPager? = null
    private var onPageChangeListener: (Int) -> Unit = {}

    val topChildFragment: Fragment? get() = mFragments.getOrNull(currentPage())

    fun currentPage(): Int = mPager?.currentItem ?: 0

    fun setOnPageChangeListener(listener: (Int) -> Unit) {
        onPageChangeListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.notifications_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tab's label is its home icon's (the surveys' may be "p_surveys_list"), else a plain name, as the meeting home's title reads.
        val menus = GlobalHelper.meeting?.homeIcons.orEmpty()
        val labels = mRoutes.mapIndexed { i, route ->
            menus.find { it.action == route.path || (i == 1 && it.action == SimpleRouter.P_SURVEYS_LIST.path) }?.label
                ?: getString(mLabels[i])
        }
        val pager = view.findViewById<ViewPager>(R.id.notifications_home_pager)
        mPager = pager
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = mTypes.size
            override fun getItem(position: Int): Fragment = mFragments[position]
            override fun getPageTitle(position: Int) = labels[position]
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                super.instantiateItem(container, position).also { mFragments[position] = it as Fragment }
        }
        view.findViewById<TabLayout>(R.id.notifications_home_tabs).setupWithViewPager(pager)
        pager.currentItem = mRoutes.indexOf(SimpleRouter.of(this)).coerceAtLeast(0)
        val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPageChangeListener(position)
                onPageChange(position)
            }
        }
        pager.addOnPageChangeListener(pageListener)
        // The first page shown counts as selected too.
        pageListener.onPageSelected(pager.currentItem)
    }

    // Shown again (Back from a page over it), the current tab sets the title and More once more;
    // covered, it is as if no tab showed: the title stays the covering page's, and More goes.
    override fun onSupportVisible() = onPageChange(currentPage())

    override fun onSupportInvisible() = onPageChange(-1)

    companion object {
        private var onPageChange: (Int) -> Unit = {}

        fun setOnPageChange(listener: (Int) -> Unit) {
            onPageChange = listener
        }
    }
}
