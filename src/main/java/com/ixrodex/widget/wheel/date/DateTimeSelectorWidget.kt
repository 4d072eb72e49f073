/*
 * Builds a date-and-time picker from a start, end and preselected time plus two callbacks, then
 * wires four wheels (day, hour, minute, AM/PM) in a given view to one DateEntity. Choosing an item
 * on any wheel writes that value into the entity. Observers on the entity's day, hour, minute and
 * AM/PM values rebuild the time and either scroll the changed wheel back inside the start–end
 * range or pass the time to the selection callback. The Done button hands the entity's current
 * time to the done callback. Setters must be called before build, which reads the time fields once
 * to create the entity.
 */
package com.ixrodex.widget.wheel.date

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrodex.R
import com.ixrodex.widget.wheel.WheelView
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.onClick
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateTimeSelectorWidget {

    /**
     * Defaults are set when the widget is constructed: start is now, end is five days later, and
     * the preselected time is fifteen minutes from now.
     */
    private var mStartTime = ZonedDateTime.now()
    private var mEndTime = ZonedDateTime.now().plusDays(5)
    private var mSelectedTime = ZonedDateTime.now().plusMinutes(15)
    /**
     * Both callbacks default to no-ops, so build can call them without null checks.
     */
    private var mDoneListener: (ZonedDateTime) -> Unit = {}
    private var mSelectedListener: (ZonedDateTime) -> Unit = {}
    private var mHasHeader = true

    /**
     * Each setter returns this so calls chain, as in
     * DateTimeSelectorWidget().start(a).end(b).onDone { }.build(view).
     */
    fun start(startTime: ZonedDateTime): DateTimeSelectorWidget {
        mStartTime = startTime
        return this
    }

    fun end(endTime: ZonedDateTime): DateTimeSelectorWidget {
        mEndTime = endTime
        return this
    }

    fun selected(selectedTime: ZonedDateTime): DateTimeSelectorWidget {
        mSelectedTime = selectedTime
        return this
    }

    fun onDone(onDone: (ZonedDateTime) -> Unit): DateTimeSelectorWidget {
        mDoneListener = onDone
        return this
    }

    fun onSelected(onSelected: (ZonedDateTime) -> Unit): DateTimeSelectorWidget {
        mSelectedListener = onSelected
        return this
    }

    fun hasHeader(hasHeader: Boolean): DateTimeSelectorWidget {
        mHasHeader = hasHeader
        return this
    }

    fun build(view: View) {
        // The entity is created once here, so setter calls made after build do not change its
        // start, end or selected time.
        val entity = DateEntity(mStartTime, mEndTime, mSelectedTime)

        view.findViewById<ConstraintLayout>(R.id.wheel_date_picker_header).visible(mHasHeader)

        val dayPicker =
            view.findViewById<WheelView<ZonedDateTime>>(R.id.wheel_date_picker_day).apply {
                playVolume = 0.3f
                isSoundEffect = true
                soundEffectResource = R.raw.wheel_common_chosed
                // The entity supplies the day list through a callback, and that list fills the
                // wheel.
                entity.getDays { data -> setData(data) }
                // Writing the chosen day into the entity triggers the mSelectedDay observer
                // registered below.
                setOnItemSelectedListener { _, data, _ ->
                    entity.withDay(data)
                }
                setWheelData2Text {
                    // With the pattern "E MMM dd", a day renders as short weekday, short month and
                    // two-digit day, such as "Tue Mar 05" in an English locale.
                    it.format(DateTimeFormatter.ofPattern("E MMM dd"))
                }
            }

        val hourPicker =
            view.findViewById<WheelView<Long>>(R.id.wheel_date_picker_hours).apply {
                playVolume = 0.3f
                isSoundEffect = true
                soundEffectResource = R.raw.wheel_common_chosed
                entity.getHours { data -> setData(data) }
                setOnItemSelectedListener { _, item, _ -> entity.withHour(item.toInt()) }
            }

        val minutePicker =
            view.findViewById<WheelView<Long>>(R.id.wheel_date_picker_minutes).apply {
                playVolume = 0.3f
                isSoundEffect = true
                soundEffectResource = R.raw.wheel_common_chosed
                entity.getMinutes { data -> setData(data) }
                setWheelData2Text {
                    // The value is zero-padded to two digits, so 5 shows as "05".
                    String.format("%02d", it)
                }
                setOnItemSelectedListener { _, item, _ -> entity.withMinute(item.toInt()) }
            }

        val amOrPmPicker =
            view.findViewById<WheelView<AmOrPm>>(R.id.wheel_date_picker_am_pm).apply {
                playVolume = 0.3f
                isSoundEffect = true
                soundEffectResource = R.raw.wheel_common_chosed
                entity.getAmOrPm { data -> setData(data) }
                setOnItemSelectedListener { _, item, _ -> entity.withAmOrPm(item) }
            }

        // The wheels are aligned to the entity's starting values before any range observers are
        // attached.
        resetPicker(entity, dayPicker, hourPicker, minutePicker, amOrPmPicker)

        // If the rebuilt time is before start, the loop counts whole days until it reaches start
        // and moves the wheel forward by that many positions. Example: current time Mon 09:00 and
        // start Wed 08:00; one day gives Tue 09:00, which is still early, and two days give Wed
        // 09:00, so pos advances by 2.
        entity.mSelectedDay.observeForever {
            val currentTime = entity.toZonedDateTime()
            // 如果当前时间小于起始时间，就往后滚动
            if (currentTime.isBefore(mStartTime)) {
                var pos = dayPicker.selectedItemPosition
                var offsetDays: Long = 0
                // A do-while always moves at least one position, because this branch is entered
                // only when the time is already out of range.
                do {
                    offsetDays++
                    pos++
                } while (currentTime.plusDays(offsetDays).isBefore(mStartTime))
                dayPicker.setSelectedItemPosition(pos, true)
            }
            // 如果当前时间大于结束时间，往前滚动
            else if (currentTime.isAfter(mEndTime)) {
                var pos = dayPicker.selectedItemPosition
                var offsetDays: Long = 0
                do {
                    offsetDays++
                    pos--
                } while (currentTime.minusDays(offsetDays).isAfter(mEndTime))
                dayPicker.setSelectedItemPosition(pos, true)
            } else {
                // Only times inside the range reach mSelectedListener.
                mSelectedListener(currentTime)
            }
        }

        // The same correction runs in steps of one hour, moving the hour wheel one position per
        // hour of offset.
        entity.mSelectedHour.observeForever {
            val currentTime = entity.toZonedDateTime()
            if (currentTime.isBefore(mStartTime)) {
                var pos = hourPicker.selectedItemPosition
                var offsetHour: Long = 0
                do {
                    offsetHour++
                    pos++
                } while (currentTime.plusHours(offsetHour).isBefore(mStartTime))
                hourPicker.setSelectedItemPosition(pos, true)
            } else if (currentTime.isAfter(mEndTime)) {
                var pos = hourPicker.selectedItemPosition
                var offsetHour: Long = 0
                do {
                    offsetHour++
                    pos--
                } while (currentTime.minusHours(offsetHour).isAfter(mEndTime))
                hourPicker.setSelectedItemPosition(pos, true)
            } else {
                mSelectedListener(currentTime)
            }
        }

        // This correction steps by minutes. Example: start 10:07 and current time 10:05 give an
        // offset of 2, so pos advances by 2.
        entity.mSelectedMinute.observeForever {
            val currentTime = entity.toZonedDateTime()
            if (currentTime.isBefore(mStartTime)) {
                var pos = minutePicker.selectedItemPosition
                var offsetMin: Long = 0
                do {
                    offsetMin++
                    pos++
                } while (currentTime.plusMinutes(offsetMin).isBefore(mStartTime))
                minutePicker.setSelectedItemPosition(pos, true)
            } else if (currentTime.isAfter(mEndTime)) {
                var pos = minutePicker.selectedItemPosition
                var offsetMin: Long = 0
                do {
                    offsetMin++
                    pos--
                } while (currentTime.minusMinutes(offsetMin).isAfter(mEndTime))
                minutePicker.setSelectedItemPosition(pos, true)
            } else {
                mSelectedListener(currentTime)
            }
        }

        // This correction steps in 12-hour halves. Example: current time 09:00 and start 15:00 on
        // the same day; one step gives 21:00, which is not before start, so pos advances by 1.
        entity.mSelectedAmOrPm.observeForever {
            val currentTime = entity.toZonedDateTime()
            if (currentTime.isBefore(mStartTime)) {
                var pos = amOrPmPicker.selectedItemPosition
                var offsetHalfDays: Long = 0
                do {
                    offsetHalfDays++
                    pos++
                } while (currentTime.plusHours(12 * offsetHalfDays).isBefore(mStartTime))
                amOrPmPicker.setSelectedItemPosition(pos, true)
            } else if (currentTime.isAfter(mEndTime)) {
                var pos = amOrPmPicker.selectedItemPosition
                var offsetHalfDays: Long = 0
                do {
                    offsetHalfDays++
                    pos--
                } while (currentTime.minusHours(12 * offsetHalfDays).isAfter(mEndTime))
                amOrPmPicker.setSelectedItemPosition(pos, true)
            } else {
                mSelectedListener(currentTime)
            }
        }

        // Done passes whatever time the entity holds, without the range checks used by the
        // observers.
        view.findViewById<TextView>(R.id.wheel_date_picker_done).onClick {
            mDoneListener(entity.toZonedDateTime())
        }
    }

    /**
     * Moves each wheel to the entity's current value, falling back to the first item when that
     * value is not in the wheel's data.
     */
    private fun resetPicker(
        entity: DateEntity,
        dayPicker: WheelView<ZonedDateTime>,
        hourPicker: WheelView<Long>,
        minutePicker: WheelView<Long>,
        amOrPmPicker: WheelView<AmOrPm>,
    ) {
        var dayIndex = dayPicker.data.indexOfFirst {
            it.isEqual(entity.mSelectedDay.get())
        }
        if (dayIndex == -1) dayIndex = 0

        // The wheel is moved only when it is not already at the target position.
        if (dayIndex != dayPicker.selectedItemPosition) {
            dayPicker.setSelectedItemPosition(dayIndex)
        }
        // hour
        var hourIndex = hourPicker.data.indexOfFirst {
            // The entity's hour is matched against the wheel modulo 12, so an hour of 14 looks for
            // item 2.
            it == entity.mSelectedHour.get().toLong() % 12
        }

        if (hourIndex == -1) hourIndex = 0
        // If the wheel already sits at the matched index but its item differs from the entity's
        // hour, the entity takes the wheel's value instead. Example: the entity holds 14 and the
        // wheel shows 2, so the entity's hour becomes 2.
        if (hourIndex == hourPicker.selectedItemPosition &&
            hourPicker.selectedItemData.toInt() != entity.mSelectedHour.get().toInt()
        ) {
            entity.mSelectedHour.set(hourPicker.selectedItemData.toInt())
        } else if (hourIndex != hourPicker.selectedItemPosition) {
            hourPicker.setSelectedItemPosition(hourIndex)
        }

        // min
        var minuteIndex = minutePicker.data.indexOfFirst {
            it == entity.mSelectedMinute.get().toLong()
        }
        if (minuteIndex == -1) minuteIndex = 0
        // Minutes follow the same rule as hours, but the match is made without any modulo.
        if (minuteIndex == minutePicker.selectedItemPosition &&
            minutePicker.selectedItemData.toInt() != entity.mSelectedMinute.get().toInt()
        ) {
            entity.mSelectedMinute.set(minutePicker.selectedItemData.toInt())
        } else if (minuteIndex != minutePicker.selectedItemPosition) {
            minutePicker.setSelectedItemPosition(minuteIndex)
        }
        // PM selects position 1, and any other value selects position 0.
        if (entity.mSelectedAmOrPm.get() == AmOrPm.PM) amOrPmPicker.setSelectedItemPosition(1)
        else amOrPmPicker.setSelectedItemPosition(0)
    }
}
