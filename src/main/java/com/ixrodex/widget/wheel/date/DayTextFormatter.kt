/*
 * Renders a day number zero-padded to two digits, so 5 shows as "05".
 */
package com.ixrodex.widget.wheel.date

import com.ixrodex.widget.wheel.WheelView

internal object DayTextFormatter : WheelView.IWheelData2Text<Int> {

    override fun getWheelText(value: Int): String {
        return String.format("%02d", value)
    }

}
