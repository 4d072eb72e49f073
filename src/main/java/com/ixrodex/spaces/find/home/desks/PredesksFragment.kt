package com.ixrodex.spaces.find.home.desks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.ixrodex.R
import com.ixrodex.spaces.find.available.AvailableFragment
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.truncate2Day
import com.melvetix.common.ext.truncate2Min
import com.melvetix.widget.dsl.onClick
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Before the desk list: the user picks the day, from now (today) or its start, to its last second.
 */
class PredesksFragment : BasicFragment() {

    companion object {
        private const val DAYS = 6
        fun instance() = PredesksFragment()
    }

    class AvailableTimes(val time: String, val start: Long, val end: Long)

    private var mSelected: AvailableTimes? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_find_predesks_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val now = ZonedDateTime.now().truncate2Min()
        val times = (0 until DAYS).map { i ->
            val day = now.plusDays(i.toLong())
            val label = when (i) {
                0 -> view.string(R.string.spaces_find_today)
                1 -> view.string(R.string.spaces_find_tomorrow)
                else -> day.format(DateTimeFormatter.ofPattern("EEE, MMM dd"))
            }
            val start = if (i == 0) now else day.truncate2Day()
            AvailableTimes(label, start.toEpochMilli(), day.truncate2Day().plusDays(1).minusSeconds(1).toEpochMilli())
        }
        val tabs = view.findViewById<TabLayout>(R.id.spaces_find_predesks_times)
        DesksSelectorAdapter(tabs, times).onSelected {
            mSelected = it
        }
        // today is the first choice
        tabs.getTabAt(0)?.select()
        view.findViewById<CButton>(R.id.spaces_find_predesks_search).onClick {
            mSelected?.let { start(AvailableFragment.instance(false, it.start, it.end)) }
        }
    }
}
