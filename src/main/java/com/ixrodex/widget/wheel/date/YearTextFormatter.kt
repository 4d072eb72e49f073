/*
 * Renders a year number as plain decimal text for the year wheel.
 */
package com.ixrodex.widget.wheel.date

import com.ixrodex.widget.wheel.WheelView

internal object YearTextFormatter : WheelView.IWheelData2Text<Int> {

    override fun getWheelText(value: Int): String {
        return value.toString()
    }
}
