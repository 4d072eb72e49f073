/*
 * Holds a date-time selection as four observable fields: day, hour on a 12-hour face, minute and
 * AM/PM. The with* setters update these fields, and toZonedDateTime joins them back into one
 * value. The constructor clamps the first selection into the start/end range, and each get* method
 * passes its wheel's item list to a callback.
 */
package com.ixrodex.widget.wheel.date

import com.ixrodex.widget.wheel.date.AmOrPm.AM
import com.ixrodex.widget.wheel.date.AmOrPm.PM
import com.melvetix.common.ext.Observer
import com.melvetix.common.ext.min
import com.melvetix.common.ext.plusDays
import com.melvetix.common.ext.plusHours
import com.melvetix.common.ext.plusMinutes
import com.melvetix.common.ext.truncate2Day
import org.threeten.bp.ZonedDateTime

class DateEntity(mStartTime: ZonedDateTime,
                 mEndTime: ZonedDateTime,
                 mSelectedTime: ZonedDateTime) {

    var mStartTime = mStartTime
    var mEndTime = mEndTime

    val mSelectedDay: Observer<ZonedDateTime>
    val mSelectedHour: Observer<Int>
    val mSelectedMinute: Observer<Int>
    val mSelectedAmOrPm: Observer<AmOrPm>

    init {
        // An end before the start is replaced by the start plus 90 days. The clamp below reads
        // this.mEndTime, so it uses the replaced end.
        if (mEndTime.isBefore(this.mStartTime)) this.mEndTime = this.mStartTime.plusDays(90)
        val time = when {
            mSelectedTime.isBefore(this.mStartTime) -> this.mStartTime
            mSelectedTime.isAfter(this.mEndTime)    -> this.mEndTime
            else                                    -> mSelectedTime
        }
        mSelectedDay = Observer(time.truncate2Day())
        // 15:40 is stored as hour 3, minute 40, PM. Both 00:xx and 12:xx store hour 0, and only
        // mSelectedAmOrPm tells them apart.
        mSelectedHour = Observer(time.hour % 12)
        mSelectedMinute = Observer(time.minute)
        mSelectedAmOrPm = Observer(if (time.hour >= 12) PM else AM)
    }

    /**
     * Lists 201 days, at offsets -100 through 100 from mStartTime.min(), whatever mEndTime is.
     */
    fun getDays(method: (List<ZonedDateTime>) -> Unit) {
        (-100..100).map { mStartTime.min().plusDays(it) }.let { method(it) }
    }

    fun getHours(method: (List<Long>) -> Unit) {
        // 12 first, so the hour 0 that no item matches falls back to the first item, 12.
        (listOf(12.toLong()) + (1.toLong()..11)).let { method(it) }
    }

    fun getMinutes(method: (List<Long>) -> Unit) {
        (0.toLong()..59).map { it }.let { method(it) }
    }

    fun getAmOrPm(method: (List<AmOrPm>) -> Unit) {
        listOf(AM, PM).let { method(it) }
    }

    fun withDay(day: ZonedDateTime) {
        // The day is truncated here as well, so any time of day on the passed value is dropped
        // before toZonedDateTime adds the hour and minute.
        mSelectedDay.set(day.truncate2Day())
    }

    fun withHour(hour: Int) {
        mSelectedHour.set(hour)
    }

    fun withMinute(minute: Int) {
        mSelectedMinute.set(minute)
    }

    fun withAmOrPm(amOrPm: AmOrPm) {
        mSelectedAmOrPm.set(amOrPm)
    }

    /**
     * PM adds 12 back, so hour 3 with PM rebuilds 15:00; the wheel's 12 counts as 0.
     */
    fun toZonedDateTime() = mSelectedDay.get().truncate2Day()
            .plusHours(mSelectedHour.get() % 12 + if (mSelectedAmOrPm.get() == PM) 12 else 0)
            .plusMinutes(mSelectedMinute.get())

}
