package com.ixrodex.spaces.find.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.spaces.find.available.AvailableFragment
import com.ixrodex.spaces.find.home.desks.PredesksFragment
import com.ixrodex.widget.CButton
import com.ixrodex.widget.wheel.date.DateTimeSelector
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.truncate2Min
import com.melvetix.widget.dsl.onClick
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The "Search" tab: rooms or desks, a time window and a minimum capacity, then the available list.
 * Desks pick their day on [PredesksFragment].
 */
class FindFragment : BasicFragment() {

    companion object {
        private const val SLOT_MINUTES = 30L
        fun instance() = FindFragment()
    }

    private var isRooms = true
    private var mStart: ZonedDateTime = ZonedDateTime.now().truncate2Min()
    private var mEnd: ZonedDateTime = mStart.plusMinutes(SLOT_MINUTES)
    private var mCapacity = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_find_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rooms = view.findViewById<CButton>(R.id.spaces_find_type_rooms)
        val desks = view.findViewById<CButton>(R.id.spaces_find_type_desks)
        val roomsBlock = view.findViewById<View>(R.id.spaces_find_rooms_block)
        val startTime = view.findViewById<CButton>(R.id.spaces_find_start_time)
        val endTime = view.findViewById<CButton>(R.id.spaces_find_end_time)
        val capacity = view.findViewById<TextView>(R.id.spaces_find_capacity)

        val selectType = { isRoomsType: Boolean ->
            isRooms = isRoomsType
            rooms.isReversal = isRoomsType
            desks.isReversal = !isRoomsType
            roomsBlock.gone(!isRoomsType)
        }
        val display = {
            val dtf = DateTimeFormatter.ofPattern("EEEE, MMM dd, h:mm a")
            startTime.text = view.string(R.string.spaces_book_start, mStart.format(dtf)).replace("am", "AM").replace("pm", "PM")
            endTime.text = view.string(R.string.spaces_book_end, mEnd.format(dtf)).replace("am", "AM").replace("pm", "PM")
            capacity.text = view.string(R.string.spaces_find_capacity, mCapacity.toString())
        }
        selectType(isRooms)
        display()

        rooms.onClick { selectType(true) }
        desks.onClick { selectType(false) }
        startTime.onClick {
            val now = ZonedDateTime.now().truncate2Min()
            timeSelector(now, now.plusDays(60), if (mStart.isBefore(now)) now else mStart) {
                mStart = it
                // the end follows a start moved past it
                if (!mEnd.isAfter(mStart)) mEnd = mStart.plusMinutes(SLOT_MINUTES)
                display()
            }
        }
        endTime.onClick {
            timeSelector(mStart.plusMinutes(1), mStart.plusDays(60), mEnd) {
                mEnd = it
                display()
            }
        }
        view.findViewById<View>(R.id.spaces_find_capacity_reduce).onClick {
            if (mCapacity > 1) mCapacity--
            display()
        }
        view.findViewById<View>(R.id.spaces_find_capacity_increase).onClick {
            mCapacity++
            display()
        }
        view.findViewById<CButton>(R.id.spaces_find_search).onClick {
            if (isRooms) {
                // a window left in the past starts now, keeping its length
                val now = ZonedDateTime.now().truncate2Min()
                if (mStart.isBefore(now)) {
                    mEnd = now.plusMinutes(maxOf(1L, Duration.between(mStart, mEnd).toMinutes()))
                    mStart = now
                    display()
                }
                start(AvailableFragment.instance(true, mStart.toEpochMilli(), mEnd.toEpochMilli(), mCapacity))
            } else {
                start(PredesksFragment.instance())
            }
        }
    }

    private fun timeSelector(start: ZonedDateTime, end: ZonedDateTime, selected: ZonedDateTime, done: (ZonedDateTime) -> Unit) {
        DateTimeSelector()
            .start(start)
            .end(end)
            .selected(selected)
            .onDone { done(it) }
            .build(context!!).show()
    }
}
