/*
 * Builds a bottom-anchored dialog whose four wheels (day, hour, minute, AM/PM) together pick a
 * ZonedDateTime between a start and an end bound. The chained setters store the bounds, the first
 * selection and the done callback, and build() passes them to a DateEntity. build() fills each
 * wheel from the entity's lists and sends each wheel's selection back into the entity. resetPicker
 * then lines the wheels up with the entity's selection, and observers on the entity's fields
 * scroll a wheel whenever the combined time falls outside the bounds. Call the setters before
 * build(), since build() reads the fields only once.
 */
package com.ixrodex.widget.wheel.date

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.wheel.WheelView
import com.melvetix.common.ext.full
import com.melvetix.common.ext.gravity
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.width
import com.melvetix.widget.dsl.onClick
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateTimeSelector {
    /**
     * The defaults are computed once, when the selector is constructed: the end bound is five days
     * after that moment and the selection is fifteen minutes after it.
     */
    private var mStartTime: ZonedDateTime = ZonedDateTime.now()
    private var mEndTime: ZonedDateTime = ZonedDateTime.now().plusDays(5)
    private var mSelectedTime: ZonedDateTime = ZonedDateTime.now().plusMinutes(15)
    /**
     * The default callback does nothing, so pressing done without onDone only dismisses the
     * dialog.
     */
    private var mDoneListener: (ZonedDateTime) -> Unit = {}

    /**
     * Each setter returns this so calls can be chained; build() reads the value only at the moment
     * it is called.
     */
    fun start(startTime: ZonedDateTime): DateTimeSelector {
        mStartTime = startTime
        return this
    }

    fun end(endTime: ZonedDateTime): DateTimeSelector {
        mEndTime = endTime
        return this
    }

    fun selected(selectedTime: ZonedDateTime): DateTimeSelector {
        mSelectedTime = selectedTime
        return this
    }

    fun onDone(onDone: (time: ZonedDateTime) -> Unit): DateTimeSelector {
        mDoneListener = onDone
        return this
    }

    fun build(mContext: Context): Dialog {
        // The entity is created from the current bounds and selection, so later setter calls do
        // not reach a dialog that was already built.
        val entity = DateEntity(mStartTime, mEndTime, mSelectedTime)
        val view = mContext.inflate(R.layout.common_date_time_selector, null, false)
        val dialog = Dialog(mContext, R.style.inf_dialog_bottom)
        val dayPicker: WheelView<ZonedDateTime> =
            view.findViewById(R.id.wheel_date_picker_day)
        dayPicker.setPlayVolume(0.3f)
        dayPicker.setSoundEffect(true)
        dayPicker.setSoundEffectResource(R.raw.wheel_common_chosed)
        // The wheel is filled inside the callback that getDays receives, so its data is whatever
        // the entity passes to that callback.
        entity.getDays {
            dayPicker.setData(it)
        }
        dayPicker.setOnItemSelectedListener(object :
            WheelView.OnItemSelectedListener<ZonedDateTime> {
            override fun onItemSelected(view: WheelView<ZonedDateTime>, time: ZonedDateTime, position: Int) {
                // Selecting a day only updates the entity; the range check runs in the
                // mSelectedDay observer further down.
                entity.withDay(time)
            }
        })
        dayPicker.setWheelData2Text(object :
            WheelView.IWheelData2Text<ZonedDateTime> {
            override fun getWheelText(time: ZonedDateTime): String {
                // "E MMM dd" produces a short weekday, a short month and a two-digit day, such as
                // "Tue Mar 05", in the default locale.
                return time.format(DateTimeFormatter.ofPattern("E MMM dd"))
            }
        })
        val hourPicker: WheelView<Long> =
            view.findViewById(R.id.wheel_date_picker_hours)
        hourPicker.setPlayVolume(0.3f)
        hourPicker.setSoundEffect(true)
        hourPicker.setSoundEffectResource(R.raw.wheel_common_chosed)
        entity.getHours {
            hourPicker.setData(it)
        }
        hourPicker.setOnItemSelectedListener(object :
            WheelView.OnItemSelectedListener<Long> {
            override fun onItemSelected(view: WheelView<Long>, hour: Long, position: Int) {
                entity.withHour(hour.toInt())
            }
        })
        val minutePicker: WheelView<Long> =
            view.findViewById(R.id.wheel_date_picker_minutes)
        minutePicker.setPlayVolume(0.3f)
        minutePicker.setSoundEffect(true)
        minutePicker.setSoundEffectResource(R.raw.wheel_common_chosed)
        entity.getMinutes {
            minutePicker.setData(it)
        }
        minutePicker.setWheelData2Text(object :
            WheelView.IWheelData2Text<Long> {
            override fun getWheelText(minute: Long): String {
                // Pads to two digits, so minute 5 shows as "05".
                return String.format("%02d", minute)
            }
        })
        minutePicker.setOnItemSelectedListener(object :
            WheelView.OnItemSelectedListener<Long> {
            override fun onItemSelected(view: WheelView<Long>, minute: Long, position: Int) {
                entity.withMinute(minute.toInt())
            }
        })
        val amOrPmPicker: WheelView<AmOrPm> =
            view.findViewById(R.id.wheel_date_picker_am_pm)
        amOrPmPicker.setPlayVolume(0.3f)
        amOrPmPicker.setSoundEffect(true)
        amOrPmPicker.setSoundEffectResource(R.raw.wheel_common_chosed)
        entity.getAmOrPm {
            amOrPmPicker.setData(it)
        }
        amOrPmPicker.setOnItemSelectedListener(
            object :
                WheelView.OnItemSelectedListener<AmOrPm> {
                override fun onItemSelected(
                    view: WheelView<AmOrPm>,
                    pm: AmOrPm,
                    position: Int
                ) {
                    entity.withAmOrPm(pm)
                }
            })
        // This must run after all four wheels have data, because it looks up indexes in each
        // wheel's data list.
        resetPicker(entity, dayPicker, hourPicker, minutePicker, amOrPmPicker)
        // Each observer scrolls its wheel back into the [mStartTime, mEndTime] range
        entity.mSelectedDay.observeForever {
            val time = entity.toZonedDateTime()
            if (time.isBefore(mStartTime)) {
                // Steps forward one day at a time until the combined time plus temp days is no
                // longer before start. For example, with start at 10:00 on day X and the combined
                // time at 09:00 on day X-1, temp=1 gives 09:00 X, which is still before start, and
                // temp=2 gives 09:00 X+1, so the wheel moves two positions forward.
                var position = dayPicker.selectedItemPosition
                var temp = 0L
                do {
                    temp++
                    position++
                } while (time.plusDays(temp).isBefore(mStartTime))
                dayPicker.setSelectedItemPosition(position, true)
            } else if (time.isAfter(mEndTime)) {
                // This mirrors the branch above: it counts whole days back until the time is no
                // longer after the end bound, and moves the wheel back by that many positions.
                var position = dayPicker.selectedItemPosition
                var temp = 0L
                do {
                    temp++
                    position--
                } while (time.minusDays(temp).isAfter(mEndTime))
                dayPicker.setSelectedItemPosition(position, true)
            }
        }
        entity.mSelectedHour.observeForever {
            val time = entity.toZonedDateTime()
            if (time.isBefore(mStartTime)) {
                // Uses the same stepping as the day observer, but in hours, and moves the hour
                // wheel one position per hour.
                var position = hourPicker.selectedItemPosition
                var temp = 0L
                do {
                    temp++
                    position++
                } while (time.plusHours(temp).isBefore(mStartTime))
                hourPicker.setSelectedItemPosition(position, true)
            } else if (time.isAfter(mEndTime)) {
                var position = hourPicker.selectedItemPosition
                var temp = 0L
                do {
                    temp++
                    position--
                } while (time.minusHours(temp).isAfter(mEndTime))
                hourPicker.setSelectedItemPosition(position, true)
            }
        }
        entity.mSelectedMinute.observeForever {
            val time = entity.toZonedDateTime()
            if (time.isBefore(mStartTime)) {
                // Uses the same stepping in minutes, one wheel position per minute.
                var position = minutePicker.selectedItemPosition
                var temp = 0L
                do {
                    temp++
                    position++
                } while (time.plusMinutes(temp).isBefore(mStartTime))
                minutePicker.setSelectedItemPosition(position, true)
            } else if (time.isAfter(mEndTime)) {
                var position = minutePicker.selectedItemPosition
                var temp = 0L
                do {
                    temp++
                    position--
                } while (time.minusMinutes(temp).isAfter(mEndTime))
                minutePicker.setSelectedItemPosition(position, true)
            }
        }
        entity.mSelectedAmOrPm.observeForever {
            val time = entity.toZonedDateTime()
            if (time.isBefore(mStartTime)) {
                // Each step is 12 hours, so one move on the AM/PM wheel counts as half a day.
                var position = amOrPmPicker.selectedItemPosition
                var temp = 0L
                do {
                    temp++
                    position++
                } while (time.plusHours(12 * temp).isBefore(mStartTime))
                amOrPmPicker.setSelectedItemPosition(position, true)
            } else if (time.isAfter(mEndTime)) {
                var position = amOrPmPicker.selectedItemPosition
                var temp = 0L
                do {
                    temp++
                    position--
                } while (time.minusHours(12 * temp).isAfter(mEndTime))
                amOrPmPicker.setSelectedItemPosition(position, true)
            }
        }
        val doneView: TextView = view.findViewById(R.id.wheel_date_picker_done)
        doneView.onClick {
            // Reports the entity's combined time at the moment of the tap, then closes the dialog.
            mDoneListener.invoke(entity.toZonedDateTime())
            dialog.dismiss()
        }
        // The dialog spans the full width, sits at the bottom, has a transparent window background
        // and a 0.42 dim behind it.
        dialog.width(dialog.full)
            .gravity(Gravity.BOTTOM)
            .transparentBackground()
            .setDimAmount(0.42f)
            .setContentView(view)
        return dialog
    }

    private fun resetPicker(
        entity: DateEntity,
        dayPicker: WheelView<ZonedDateTime>,
        hourPicker: WheelView<Long>,
        minutePicker: WheelView<Long>,
        amOrPmPicker: WheelView<AmOrPm>
    ) {
        val day = entity.mSelectedDay.get()
        // isEqual compares instants. If no wheel entry matches the selected day, the wheel falls
        // back to position 0.
        var index = dayPicker.data.indexOfFirst { it.isEqual(day) }
        if (index == -1) {
            index = 0
        }
        if (index != dayPicker.selectedItemPosition) {
            dayPicker.selectedItemPosition = index
        }

        // The lookup uses the hour modulo 12. For example, an entity hour of 15 searches the wheel
        // for 3.
        val hour = entity.mSelectedHour.get().toLong() % 12
        index = hourPicker.data.indexOfFirst { it == hour }
        if (index == -1) {
            index = 0
        }
        // If the wheel is already at the matching index but its value differs from the entity's
        // hour, the wheel's value is written into the entity instead of moving the wheel. For
        // example, with an entity hour of 15 and the wheel at 3, the entity hour becomes 3.
        if (index == hourPicker.selectedItemPosition && hourPicker.getSelectedItemData().toInt() != entity.mSelectedHour.get()) {
            entity.mSelectedHour.set(hourPicker.getSelectedItemData().toInt())
        } else if (index != hourPicker.selectedItemPosition) {
            hourPicker.selectedItemPosition = index
        }

        val minute = entity.mSelectedMinute.get().toLong()
        index = minutePicker.data.indexOfFirst { it == minute }
        if (index == -1) {
            index = 0
        }
        // Uses the same rule as the hour wheel, but the minute is looked up without any modulo.
        if (index == minutePicker.selectedItemPosition && minutePicker.getSelectedItemData().toInt() != entity.mSelectedMinute.get()) {
            entity.mSelectedMinute.set(minutePicker.getSelectedItemData().toInt())
        } else if (index != minutePicker.selectedItemPosition) {
            minutePicker.selectedItemPosition = index
        }

        // Position 1 is used for PM and 0 for any other value.
        if (entity.mSelectedAmOrPm.get() == AmOrPm.PM) {
            amOrPmPicker.selectedItemPosition = 1
        } else {
            amOrPmPicker.selectedItemPosition = 0
        }
    }

}
