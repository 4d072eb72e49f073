/*
 * Holds the process-wide default styling and wheel setup that each BottomPickerBuilder copies when
 * it is constructed. A Configuration reads its text, size and colours from resources when it is
 * created, and its chained setters change them afterwards. setPickerConfiguration swaps in a whole
 * new Configuration for builders created later.
 */
package com.melvetix.widget.picker.bottom

import android.content.Context
import com.aigestudio.wheelpicker.WheelPicker
import com.melvetix.R
import com.melvetix.common.ext.color
import com.melvetix.common.ext.dimen
import com.melvetix.common.ext.string
import com.melvetix.widget.Widget

object BottomPickerGlobal {

    /**
     * Resource defaults are looked up through the given context, or through Widget's application
     * when none is passed.
     */
    class Configuration(context: Context = Widget.getApplication()) {
        var mDoneText: String = context.string(R.string.inf_widget_picker_bottom_done)
            private set
        var mDoneSize: Float = context.dimen(R.dimen.sp_16).toFloat()
            private set
        var mDoneColor: Int = context.color(android.R.color.white)
            private set
        var mHeaderColor: Int = context.color(R.color.inf_widget_picker_header)
            private set
        var mBackgroundColor: Int = context.color(R.color.inf_widget_picker_container)
            private set
        var mGlobalPicker: ((WheelPicker) -> Unit)? = null
            private set

        fun setDoneText(text: String): Configuration {
            this.mDoneText = text
            return this
        }

        fun setDoneSize(size: Float): Configuration {
            this.mDoneSize = size
            return this
        }

        fun setDoneColor(doneColor: Int): Configuration {
            mDoneColor = doneColor
            return this
        }

        fun setHeaderColor(headerColor: Int): Configuration {
            mHeaderColor = headerColor
            return this
        }

        fun setBackgroundColor(backgroundColor: Int): Configuration {
            this.mBackgroundColor = backgroundColor
            return this
        }

        fun setGlobalPicker(mGlobalPicker: (WheelPicker) -> Unit): Configuration {
            this.mGlobalPicker = mGlobalPicker
            return this
        }

        /**
         * Runs the global setup only when one has been set. Otherwise the wheel is left as it is
         * until the builder applies its fixed settings.
         */
        internal fun setupPicker(picker: WheelPicker) {
            mGlobalPicker?.invoke(picker)
        }
    }

    /**
     * Created on first use of this object, so its resource values are read at that point, not when
     * the app starts.
     */
    var mPickerConfig = Configuration()
        private set

    fun setPickerConfiguration(pickerConfig: Configuration): BottomPickerGlobal {
        this.mPickerConfig = pickerConfig
        return this
    }

}
