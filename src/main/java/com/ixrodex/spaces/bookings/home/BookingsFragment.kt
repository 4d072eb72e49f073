/*
 * Shows a bookings screen with a header for today, a strip of six selectable days and a tabbed
 * pager of booking list pages. Choosing a day, pulling to refresh or the fragment becoming visible
 * each call notifyChangeData. That method turns the selected day into a start and end range in
 * epoch milliseconds and asks every page that implements IBookings to reload for it. A shared
 * pending counter closes the loading indicator once each page's request has finished. Pages are
 * first looked up in the child fragment manager, so fragments the pager already restored are
 * reused instead of being created again.
 */
package com.ixrodex.spaces.bookings.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.spaces.bookings.home.list.BookingsDesksFragment
import com.ixrodex.spaces.bookings.home.list.BookingsRoomsFragment
import com.ixrodex.spaces.bookings.home.list.IBookings
import com.ixrodex.utils.ext.updateCase
import com.ixrodex.widget.viewpager.ZoomOutPageTransformer
import com.ixrodex.widget.viewpager.ViewPagerScroller
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.TextCase
import com.melvetix.common.ext.max
import com.melvetix.common.ext.min
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.visible
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.threeten.bp.ZonedDateTime

class BookingsFragment : BasicFragment() {
    companion object {
        fun instance(): BookingsFragment {
            return BookingsFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private val mDatesArray: ArrayList<ZonedDateTime>
    private var mSelectedDate: ZonedDateTime
    private lateinit var mDateSelectorAdapter: DateSelectorAdapter
    /**
     * Built on first use. The second page depends on AppConfig.coverDesksByRooms: desk bookings
     * are shown either by the rooms list in desk mode or by the separate desks list.
     */
    private val mPages: ArrayList<BasicFragment> by lazy {
        arrayListOf<BasicFragment>().apply {
            add(restoredPage(0) ?: BookingsRoomsFragment.instance(BookingsRoomsFragment.BookingsTypes.BOOKINGS_MEETING))
            if (AppConfig.coverDesksByRooms)
                add(restoredPage(1) ?: BookingsRoomsFragment.instance(BookingsRoomsFragment.BookingsTypes.BOOKINGS_DESK))
            else
                add(restoredPage(1) ?: BookingsDesksFragment.instance())
        }
    }

    /**
     * Uses the tag FragmentPagerAdapter gives its fragments, built from the pager's view id and
     * the position. Returns null when no fragment has that tag or it is not a BasicFragment.
     */
    private fun restoredPage(position: Int): BasicFragment? =
        childFragmentManager.findFragmentByTag("android:switcher:${R.id.spaces_bookings_container}:$position") as? BasicFragment
    private val mPageAdapter by lazy {
        PageAdapter(mPages, childFragmentManager)
    }

    init {
        mDatesArray = arrayListOf<ZonedDateTime>().apply {
            // The first entry is now plus five seconds, so a load for today starts from the
            // current moment. The other five are now().min() shifted by one to five days.
            arrayOf(
                ZonedDateTime.now().plusSeconds(5),
                ZonedDateTime.now().min().plusDays(1),
                ZonedDateTime.now().min().plusDays(2),
                ZonedDateTime.now().min().plusDays(3),
                ZonedDateTime.now().min().plusDays(4),
                ZonedDateTime.now().min().plusDays(5)
            ).forEach { add(it) }
        }
        // Today is selected by default, so the first load begins at the current moment.
        mSelectedDate = mDatesArray[0]
    }

    fun selectCalendar(position: Int) {
        // Deferred until the fragment is resumed so that the view exists. An out-of-range position
        // does nothing, because getTabAt returns null.
        runOnResumed {
            view?.findViewById<TabLayout>(R.id.spaces_bookings_selector)?.run {
                getTabAt(position)?.select()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_bookings_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.spaces_bookings_day).apply {
            // Uses the enum names, so the header reads like "MONDAY, " and "MARCH 4" whatever the
            // locale.
            text = "${ZonedDateTime.now().dayOfWeek.name}, "
            updateCase(TextCase.Uppercase)
        }
        view.findViewById<TextView>(R.id.spaces_bookings_date).apply {
            text = "${ZonedDateTime.now().month.name} ${ZonedDateTime.now().dayOfMonth}"
            updateCase(TextCase.Uppercase)
        }
        mDateSelectorAdapter = DateSelectorAdapter(view.findViewById(R.id.spaces_bookings_date_selector), mDatesArray).apply {
            setOnSelectedListener { date ->
                mSelectedDate = date
                // A day change reloads without the loading indicator and without finishing the
                // pull-to-refresh header.
                notifyChangeData(false)
            }
        }
        view.findViewById<SmartRefreshLayout>(R.id.spaces_calendar_refresh).setOnRefreshListener {
            notifyChangeData(true)
        }
        view.findViewById<ViewPager>(R.id.spaces_bookings_container).apply {
            setPageTransformer(true, ZoomOutPageTransformer())
            ViewPagerScroller(context, 512).initViewPagerScroll(this)
            adapter = mPageAdapter
        }
        view.findViewById<TabLayout>(R.id.spaces_bookings_selector).apply {
            // The tab bar is shown only when there is more than one page to switch between.
            visible(mPages.size > 1)
            setupWithViewPager(view.findViewById<ViewPager>(R.id.spaces_bookings_container))
            // The titles follow page order: meetings at position 0, desks at position 1.
            val titles = ArrayList<String>().apply {
                add(context.string(R.string.My_Meetings))
                add(context.string(R.string.My_Desks))
            }
            BookingsSelectorAdapter(this, titles)
            // Extra listener so that tapping a tab also moves the pager.
            TabLayout.ViewPagerOnTabSelectedListener(view.findViewById<ViewPager>(R.id.spaces_bookings_container)).apply {
                addOnTabSelectedListener(this)
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads, with the loading indicator, every time the fragment becomes visible.
        notifyChangeData(true)
    }

    private fun notifyChangeData(refresh: Boolean) {
        val start = mSelectedDate.toEpochMilli()
        // The query covers the selected moment up to mSelectedDate.max().
        val end = mSelectedDate.max().toEpochMilli()
        // Loading is closed once every bookings page has finished
        var pendingCount = mPageAdapter.pages.filterIsInstance<IBookings>().size
        // When no page implements IBookings, the count is zero, so loading is not shown and
        // nothing subscribes.
        if (refresh && pendingCount > 0)
            showLoading(true)
        mPageAdapter.pages.filterIsInstance<IBookings>().forEach { bookings ->
            bookings.notifyChangeData(refresh, start, end).doFinally {
                // Runs on success, on error or on disposal. With two pages the count goes 2, 1, 0,
                // and closeLoading fires when the second page ends.
                pendingCount--
                if (pendingCount <= 0)
                    closeLoading()
            }.`as`(AutoDispose.autoDisposable<Boolean>(AndroidLifecycleScopeProvider.from(this))).subscribe({
                // doFinally runs after this callback, so the page that has just finished still
                // counts as pending here.
                if (refresh && pendingCount > 0)
                    view?.findViewById<SmartRefreshLayout>(R.id.spaces_calendar_refresh)?.finishRefresh(it)
            }) {
                if (refresh && pendingCount > 0)
                    view?.findViewById<SmartRefreshLayout>(R.id.spaces_calendar_refresh)?.finishRefresh(false)
                it.printStackTrace()
            }
        }
    }

    /**
     * FragmentPagerAdapter tags the fragments it adds and keeps them in the manager, and
     * restoredPage relies on those tags.
     */
    private class PageAdapter(
        val pages: List<BasicFragment>,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): BasicFragment {
            return pages[position]
        }

        override fun getCount(): Int {
            return pages.size
        }
    }
}
