package com.cyrozo.ixrodex.temp.travel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cococ.widget.ui.CBaseFragment
import com.google.android.material.tabs.TabLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.travel.itinerary.ItinenaryFragment
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.fixTitle
import com.cyrozo.ixrodex.ui.travel.TravelData

/** Travel & logistics: maps, hotels and activities tabs, and the user's itinerary. */
class TravelFragment : CBaseFragment() {

    override fun onSupportVisible() {
        super.onSupportVisible()
        fixTitle("p_travel_logistics", "Travel & Logistics")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_travel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TravelApi.travel()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ show(view, it) }, { it.printStackTrace() })
    }

    private fun show(view: View, travels: TravelData) {
        val pager = view.findViewById<ViewPager>(R.id.travel_pager)
        pager.adapter = ViewPager2Adapter(childFragmentManager, travels)
        view.findViewById<TabLayout>(R.id.travel_tabs).apply {
            setupWithViewPager(pager)
            listOf("Maps", "Hotels", "Activities").forEachIndexed { i, title -> getTabAt(i)?.text = title }
        }
        pager.currentItem = arguments?.getInt(TAB) ?: 0
        view.findViewById<View>(R.id.btn_itinerary).setOnClickListener {
            start(ItinenaryFragment.newInstance(travels.itinerary))
        }
    }

    companion object {
        private const val TAB = "tab"

        fun start(activity: MainActivity, tab: Int) {
            activity.start(TravelFragment().apply { arguments = Bundle().apply { putInt(TAB, tab) } })
        }
    }
}
