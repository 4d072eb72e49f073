/*
 * Supplies a fixed set of tab fragments for a pager from one TravelData. The constructor runs
 * build, which fills pages with three TravelList fragments, and getItem and getCount read straight
 * from that list, so valid positions run from 0 to 2.
 */
package com.cyrozo.ixrodex.temp.travel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.cyrozo.ixrodex.ui.travel.TravelData

class ViewPager2Adapter(fm: FragmentManager, travels: TravelData) : FragmentPagerAdapter(fm) {

    val pages: MutableList<Fragment> = mutableListOf()
    /**
     * build reads this property each time it runs, so after new travel data is assigned, build has
     * to run again for pages to follow it.
     */
    var travels = travels

    init {
        build()
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getCount(): Int {
        return pages.size
    }

    fun build() {
        pages.clear()
        // Client-specific tab set
        if ("palo" == "hpe") {
            pages.addAll(arrayListOf(
                TravelList.byMaps(travels.maps),
                TravelList.byEntity(travels.dining),
                TravelList.byActivity(travels.hotels)
            ))
        }
        else {
            pages.addAll(arrayListOf(
                    TravelList.byMaps(travels.maps),
                TravelList.byEntity(travels.hotels),
                TravelList.byActivity(travels.activity)
            ))
        }
    }
}
