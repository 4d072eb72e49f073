/*
 * Builds a date picker from three wheels (year, month, day) that keeps the chosen date between a
 * start and an end. The chained setters start, end, selected and onDone set the state and must run
 * before build, because build reads the stored year, month and day to place each wheel. The
 * selection lives in three Observers. Each wheel's listener writes its value into one of them,
 * rebuilds the date with selectedTime, and scrolls back when the result falls outside the range. A
 * change of month rebuilds the day list, and the done button hands selectedTime to the listener.
 */
package com.ixrodex.widget.wheel.date

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.wheel.WheelView
import com.melvetix.common.ext.DEFAULT
import com.melvetix.common.ext.Observer
import com.melvetix.common.ext.max
import com.melvetix.common.ext.min
import com.melvetix.common.ext.minusDays
import com.melvetix.common.ext.minusMonths
import com.melvetix.common.ext.minusYears
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.plusDays
import com.melvetix.common.ext.plusMonths
import com.melvetix.common.ext.plusYears
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime

class DateSelectorWidget {

    /**
     * The year wheel lists only these years, and each wheel finds its starting position with
     * indexOf on its list.
     */
    private val mYears = (1997..2100).toList()

    private val mMonths = (1..12).toList()

    private var mStartTime = ZonedDateTime.now().min()
    /**
     * The default end is five days after the start.
     */
    private var mEndTime = mStartTime.plusDays(5)

    /**
     * These three hold the current wheel values, and selectedTime combines them into one date.
     */
    private var mSelectedDayOfMonth = Observer(mStartTime.dayOfMonth)

    private var mSelectedMonthOfYear = Observer(mStartTime.monthValue)

    private var mSelectedYear = Observer(mStartTime.year)

    private var mDoneListener: (ZonedDateTime) -> Unit = {}

    fun start(startTime: ZonedDateTime): DateSelectorWidget {
        mStartTime = startTime.min()
        // Calling start also resets the end to five days after the new start, so end must be
        // called after start or its value is overwritten.
        mEndTime = mStartTime.plusDays(5).max()
        return this
    }

    fun end(endTime: ZonedDateTime): DateSelectorWidget {
        mEndTime = endTime.max()
        return this
    }

    fun selected(selectedTime: ZonedDateTime): DateSelectorWidget {
        // Clamps the requested time into [mStartTime, mEndTime], comparing full date-times. For
        // example, a time past mEndTime loads mEndTime's year, month and day into the wheels.
        with(selectedTime.min()) {
            var time = this
            if (time.isAfter(mEndTime)) {
                time = mEndTime
            }
            if (time.isBefore(mStartTime)) {
                time = mStartTime
            }
            // The year is set before the month so that the month observer registered in build
            // computes the day count with the new year.
            mSelectedYear.set(time.year)
            mSelectedMonthOfYear.set(time.monthValue)
            mSelectedDayOfMonth.set(time.dayOfMonth)
        }
        return this
    }

    fun selectedTime(): ZonedDateTime {
        // Always midnight in DEFAULT. The day is held to the selected month's length, as
        // ZonedDateTime.of rejects a day the month does not have.
        val monthLength = YearMonth.of(mSelectedYear.get(), mSelectedMonthOfYear.get()).lengthOfMonth()
        return ZonedDateTime.of(
                mSelectedYear.get(),
                mSelectedMonthOfYear.get(),
                minOf(mSelectedDayOfMonth.get(), monthLength),
                0, 0, 0, 0, DEFAULT
        )
    }

    fun onDone(onDone: (ZonedDateTime) -> Unit): DateSelectorWidget {
        mDoneListener = onDone
        return this
    }


    fun build(view: View) {

        view.findViewById<WheelView<Int>>(R.id.wheel_date_picker_years).apply {
            setPlayVolume(0.3f)
            setSoundEffect(true)
            setSoundEffectResource(R.raw.wheel_common_chosed)
            // Year wheel: the day is capped to the month's length in selectedTime, so a year
            // change from a leap February 29 still builds a valid date.
            data = mYears
            setSelectedItemPosition(mYears.indexOf(mSelectedYear.get()))
            onItemSelectedListener = object : WheelView.OnItemSelectedListener<Int> {
                override fun onItemSelected(wheelView: WheelView<Int>?, value: Int, position: Int) {
                    mSelectedYear.set(value)

                    // count is the number of years stepped. Example: start 2024-03-10 and the
                    // wheel moves to 2023 with the 15th selected, giving 2023-03-15, which is
                    // before the start. At count 1, 2024-03-15 is not before the start, so the
                    // wheel moves one position forward to 2024.
                    var count = 0
                    val selectedTime = selectedTime()
                    // Scroll the wheel until the selection is back inside the allowed range
                    if (selectedTime.isBefore(mStartTime)) {
                        var selectedItemPosition = selectedItemPosition
                        // do-while steps at least once, since this branch runs only when the date
                        // is already out of range.
                        do {
                            count++
                            selectedItemPosition++
                        } while (selectedTime.plusYears(count).isBefore(mStartTime))
                        setSelectedItemPosition(selectedItemPosition, true)
                    } else if (selectedTime.isAfter(mEndTime)) {
                        // Mirror case: step back one year at a time until the shifted date is no
                        // later than mEndTime.
                        var selectedItemPosition = selectedItemPosition
                        do {
                            count++
                            selectedItemPosition--
                        } while (selectedTime.minusYears(count).isAfter(mEndTime))
                        setSelectedItemPosition(selectedItemPosition, true)
                    }
                }
            }
            setWheelData2Text(YearTextFormatter)
        }

        view.findViewById<WheelView<Int>>(R.id.wheel_date_picker_months).apply {
            setPlayVolume(0.3f)
            setSoundEffect(true)
            setSoundEffectResource(R.raw.wheel_common_chosed)
            data = mMonths
            // The month wheel's position is month minus one, because mMonths starts at 1.
            setSelectedItemPosition(mMonths.indexOf(mSelectedMonthOfYear.get()))
            onItemSelectedListener = object : WheelView.OnItemSelectedListener<Int> {
                override fun onItemSelected(wheelView: WheelView<Int>?, value: Int, position: Int) {
                    mSelectedMonthOfYear.set(value)

                    // The same correction as the year wheel, stepping one month per wheel
                    // position.
                    var count = 0
                    val selectedTime = selectedTime()
                    if (selectedTime.isBefore(mStartTime)) {
                        var selectedItemPosition = selectedItemPosition
                        do {
                            count++
                            selectedItemPosition++
                        } while (selectedTime.plusMonths(count).isBefore(mStartTime))
                        setSelectedItemPosition(selectedItemPosition, true)
                    } else if (selectedTime.isAfter(mEndTime)) {
                        var selectedItemPosition = selectedItemPosition
                        do {
                            count++
                            selectedItemPosition--
                        } while (selectedTime.minusMonths(count).isAfter(mEndTime))
                        setSelectedItemPosition(selectedItemPosition, true)
                    }
                }
            }
            // Month names are taken from the current date with only the month replaced.
            setWheelData2Text(MonthTextFormatter(ZonedDateTime.now()))
        }

        view.findViewById<WheelView<Int>>(R.id.wheel_date_picker_days).apply {
            setPlayVolume(0.3f)
            setSoundEffect(true)
            setSoundEffectResource(R.raw.wheel_common_chosed)
            // When the month of the year changes, the number of days per month changes
            mSelectedMonthOfYear.observeForever {
                // The day count depends on the selected year, so February lists 29 days only in leap years.
                val days = (1..YearMonth.of(mSelectedYear.get(), mSelectedMonthOfYear.get()).lengthOfMonth()).toList()
                data = days
                // A day past the new month's end is cut to its last day and stored back. For
                // example, day 31 becomes 30 when April is chosen, so selectedTime and the wheel
                // agree.
                var selectedDayOfMonth = mSelectedDayOfMonth.get()
                if (selectedDayOfMonth > days.last()) {
                    selectedDayOfMonth = days.last()
                    mSelectedDayOfMonth.set(selectedDayOfMonth)
                }
                // Days start at 1, so this position is the day minus one.
                setSelectedItemPosition(days.indexOf(selectedDayOfMonth))
            }
            onItemSelectedListener = object : WheelView.OnItemSelectedListener<Int> {
                override fun onItemSelected(wheelView: WheelView<Int>?, value: Int, position: Int) {
                    mSelectedDayOfMonth.set(value)

                    // The same correction again, stepping one day per wheel position.
                    var count = 0
                    val selectedTime = selectedTime()
                    if (selectedTime.isBefore(mStartTime)) {
                        var selectedItemPosition = selectedItemPosition
                        do {
                            count++
                            selectedItemPosition++
                        } while (selectedTime.plusDays(count).isBefore(mStartTime))
                        setSelectedItemPosition(selectedItemPosition, true)
                    } else if (selectedTime.isAfter(mEndTime)) {
                        var selectedItemPosition = selectedItemPosition
                        do {
                            count++
                            selectedItemPosition--
                        } while (selectedTime.minusDays(count).isAfter(mEndTime))
                        setSelectedItemPosition(selectedItemPosition, true)
                    }
                }
            }
            setWheelData2Text(DayTextFormatter)
        }

        // The done button reports the current selection. The listener does nothing until onDone
        // sets one.
        view.findViewById<TextView>(R.id.wheel_date_picker_done).onClick {
            mDoneListener(selectedTime())
        }
    }
}
