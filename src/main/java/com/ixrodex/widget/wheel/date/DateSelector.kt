/*
 * Builds a bottom dialog with year, month and day wheels for picking a date between a start and an
 * end. The fluent setters fill the range, the three selected-field observers and the done
 * callback, and build reads them. start also resets the end, so end must follow start, and
 * selected clamps against whatever range is set when it is called. Each wheel writes its value
 * into its observer, checks selectedTime against the range and scrolls itself back inside if
 * needed. The done button hands selectedTime to the callback.
 */
package com.ixrodex.widget.wheel.date

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.wheel.WheelView
import com.melvetix.common.ext.DEFAULT
import com.melvetix.common.ext.Observer
import com.melvetix.common.ext.full
import com.melvetix.common.ext.gravity
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.max
import com.melvetix.common.ext.min
import com.melvetix.common.ext.minusDays
import com.melvetix.common.ext.minusMonths
import com.melvetix.common.ext.minusYears
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.plusDays
import com.melvetix.common.ext.plusMonths
import com.melvetix.common.ext.plusYears
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.width
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateSelector {

    /**
     * The year wheel offers only these years, and its first position is looked up by index in this
     * list.
     */
    private val mYears = (1997..2100).toList()
    private val mMonths = (1..12).toList()

    private var mStartTime = ZonedDateTime.now().min()
    private var mEndTime = mStartTime.plusDays(5)

    private var mDoneListener: (ZonedDateTime) -> Unit = {}

    /**
     * The fields are kept separately, so a day larger than the month stays stored as it is and is
     * only held to the month's length when selectedTime reads it.
     */
    private var mSelectedDayOfMonth = Observer(mStartTime.dayOfMonth)
    private var mSelectedMonthOfYear = Observer(mStartTime.monthValue)
    private var mSelectedYear = Observer(mStartTime.year)

    fun start(startTime: ZonedDateTime): DateSelector {
        // Replaces the end with five days after the new start, which discards an earlier end call.
        mStartTime = startTime.min()
        mEndTime = mStartTime.plusDays(5).max()
        return this
    }

    fun end(endTime: ZonedDateTime): DateSelector {
        mEndTime = endTime.max()
        return this
    }

    fun selected(selectedTime: ZonedDateTime): DateSelector {
        (selectedTime.min().let {
            if (it.isAfter(mEndTime)) mEndTime else it
        }.let {
            if (it.isBefore(mStartTime)) mStartTime else it
        }).let {
            mSelectedYear.set(it.year)
            mSelectedMonthOfYear.set(it.monthValue)
            mSelectedDayOfMonth.set(it.dayOfMonth)
        }
        return this
    }

    fun selectedTime(): ZonedDateTime {
        // Fields are combined at midnight in DEFAULT; ZonedDateTime.of rejects a day the month
        // does not have, so the day is held to the selected month's length.
        val monthLength = YearMonth.of(mSelectedYear.get(), mSelectedMonthOfYear.get()).lengthOfMonth()
        return ZonedDateTime.of(mSelectedYear.get(), mSelectedMonthOfYear.get(), minOf(mSelectedDayOfMonth.get(), monthLength), 0, 0, 0, 0, DEFAULT)
    }

    fun onDone(onDone: (ZonedDateTime) -> Unit): DateSelector {
        mDoneListener = onDone
        return this
    }

    fun build(mContext: Context): Dialog {
        val view = mContext.inflate(R.layout.common_date_selector, null, false)
        val dialog = Dialog(mContext, R.style.inf_dialog_bottom)

        (view.findViewById<View>(R.id.wheel_date_picker_years) as WheelView<Int>).run {
            setPlayVolume(0.3f)
            setSoundEffect(true)
            setSoundEffectResource(R.raw.wheel_common_chosed)
            setData(mYears)
            setSelectedItemPosition(mYears.indexOf(mSelectedYear.get()))
            setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<Int> {
                override fun onItemSelected(wheelView: WheelView<Int>?, value: Int?, position: Int) {
                    mSelectedYear.set(value!!)
                    // Scroll the wheel forward or back until the date is within the allowed range
                    selectedTime().run {
                        when {
                            isBefore(mStartTime) -> {
                                var yearsMinusOne = 1
                                // selectedItemPosition is the wheel's current position, copied
                                // into a local one step ahead. The loop adds one more step for
                                // each further year that is still before the start.
                                var selectedItemPosition = selectedItemPosition + 1
                                // With start 2024-03-10 and 2022-05-01 selected, the position
                                // starts one step ahead. plusYears(1) gives 2023-05-01, still
                                // before the start, so the position moves to two ahead.
                                // plusYears(2) gives 2024-05-01, which is not before, so the wheel
                                // lands on 2024.
                                while (plusYears(yearsMinusOne++).isBefore(mStartTime)) selectedItemPosition++
                                setSelectedItemPosition(selectedItemPosition, true)
                            }
                            isAfter(mEndTime)    -> {
                                var yearsMinusOne = 1
                                var selectedItemPosition = selectedItemPosition - 1
                                // With end 2025-01-01 and 2026-06-01 selected, the position starts
                                // one step back at 2025. minusYears(1) gives 2025-06-01, still
                                // after the end, so the wheel steps back to 2024.
                                while (minusYears(yearsMinusOne++).isAfter(mEndTime)) selectedItemPosition--
                                setSelectedItemPosition(selectedItemPosition, true)
                            }
                        }
                    }
                }
            })
            setWheelData2Text(object : WheelView.IWheelData2Text<Int> {
                override fun getWheelText(year: Int): String {
                    return year.toString()
                }
            })
        }

        (view.findViewById<View>(R.id.wheel_date_picker_months) as WheelView<Int>).run {
            setPlayVolume(0.3f)
            setSoundEffect(true)
            setSoundEffectResource(R.raw.wheel_common_chosed)
            setData(mMonths)
            setSelectedItemPosition(mMonths.indexOf(mSelectedMonthOfYear.get()))
            setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<Int> {
                override fun onItemSelected(wheelView: WheelView<Int>?, value: Int?, position: Int) {
                    mSelectedMonthOfYear.set(value!!)
                    selectedTime().run {
                        when {
                            isBefore(mStartTime) -> {
                                var monthsMinusOne = 1
                                var selectedItemPosition = selectedItemPosition + 1
                                // The same stepping works per month, and the day of month is kept.
                                // With 1 January 2024 selected and start 10 March 2024, the wheel
                                // moves three steps to April, because 1 March is still before the
                                // start.
                                while (plusMonths(monthsMinusOne++).isBefore(mStartTime)) selectedItemPosition++
                                setSelectedItemPosition(selectedItemPosition, true)
                            }
                            isAfter(mEndTime)    -> {
                                var monthsMinusOne = 1
                                var selectedItemPosition = selectedItemPosition - 1
                                while (minusMonths(monthsMinusOne++).isAfter(mEndTime)) selectedItemPosition--
                                setSelectedItemPosition(selectedItemPosition, true)
                            }
                        }
                    }
                }
            })
            // The time is captured once. withMonth keeps its year and moves the day to the month's
            // last valid day when needed, so only the month name is shown, in the default locale.
            val time = ZonedDateTime.now()
            setWheelData2Text(object : WheelView.IWheelData2Text<Int> {
                override fun getWheelText(month: Int): String {
                    val formatter = DateTimeFormatter.ofPattern("MMMM")
                    return time.withMonth(month).format(formatter)
                }
            })
        }

        (view.findViewById<View>(R.id.wheel_date_picker_days) as WheelView<Int>).run {
            setPlayVolume(0.3f)
            setSoundEffect(true)
            setSoundEffectResource(R.raw.wheel_common_chosed)
            // Rebuild the day list when the month changes, keeping the selected day within it
            mSelectedMonthOfYear.observeForever {
                // lengthOfMonth follows the selected year, so February lists 1..28 in a common year.
                selectedTime().let {
                    (1..it.toLocalDate().lengthOfMonth()).toList()
                }.let {
                    // The list is replaced on each month change. A stored day of 31 moving to
                    // April selects 30, while mSelectedDayOfMonth still holds 31.
                    setData(it)
                    mSelectedDayOfMonth.get().let { d ->
                        if (d > it.last()) it.last() else d
                    }.let { d -> setSelectedItemPosition(it.indexOf(d)) }
                }
            }
            setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<Int> {
                override fun onItemSelected(wheelView: WheelView<Int>?, value: Int?, position: Int) {
                    mSelectedDayOfMonth.set(value!!)
                    selectedTime().run {
                        when {
                            isBefore(mStartTime) -> {
                                var daysMinusOne = 1
                                var selectedItemPosition = selectedItemPosition + 1
                                // With start 2024-03-10 and the 8th selected, the position starts
                                // one ahead at the 9th. plusDays(1) gives the 9th, still before
                                // the start, so the wheel lands on the 10th.
                                while (plusDays(daysMinusOne++).isBefore(mStartTime)) selectedItemPosition++
                                setSelectedItemPosition(selectedItemPosition, true)
                            }
                            isAfter(mEndTime)    -> {
                                var daysMinusOne = 1
                                var selectedItemPosition = selectedItemPosition - 1
                                // Mirrors the case above, stepping back one more position for each
                                // day that is still after the end.
                                while (minusDays(daysMinusOne++).isAfter(mEndTime)) selectedItemPosition--
                                setSelectedItemPosition(selectedItemPosition, true)
                            }
                        }
                    }
                }
            })
            setWheelData2Text(object : WheelView.IWheelData2Text<Int> {
                override fun getWheelText(day: Int): String {
                    // Zero-padded to two digits, so 7 shows as 07.
                    return String.format("%02d", day)
                }
            })
        }

        view.findViewById<TextView>(R.id.wheel_date_picker_done).onClick {
            // The callback receives midnight of the selected date in DEFAULT before the dialog
            // closes.
            mDoneListener(selectedTime())
            dialog.dismiss()
        }

        dialog.setContentView(view)
        // Applied after setContentView, with bottom gravity and a dim amount of 0.42 set through
        // the library's dialog extensions.
        dialog.width(dialog.full).gravity(Gravity.BOTTOM).transparentBackground().setDimAmount(0.42f)
        return dialog
    }

}
