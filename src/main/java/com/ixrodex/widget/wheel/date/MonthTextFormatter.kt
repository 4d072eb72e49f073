/*
 * Renders a month number as its full month name, by formatting the given date with that month
 * swapped in under the default locale.
 */
package com.ixrodex.widget.wheel.date

import com.ixrodex.widget.wheel.WheelView
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class MonthTextFormatter(private val time: ZonedDateTime) : WheelView.IWheelData2Text<Int> {

    override fun getWheelText(value: Int): String {
        val formatter = DateTimeFormatter.ofPattern("MMMM")
        return time.withMonth(value).format(formatter)
    }
}
