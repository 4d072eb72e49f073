package com.ixrodex.widget.wheel.selector

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixrodex.R
import com.ixrodex.widget.wheel.WheelView
import com.melvetix.common.ext.inflate

/**
 * A bottom dialog with one wheel: scrolling reports onItemChanged, "Done" reports onItemSelected and closes.
 */
class CXPickerSelector(private val activity: AppCompatActivity) {

    fun <T> items(items: List<T>, data2Text: WheelView.IWheelData2Text<T>) = Picker(activity, items, data2Text)

    class Picker<T>(private val activity: AppCompatActivity, private val mItems: List<T>, private val mData2Text: WheelView.IWheelData2Text<T>) {
        private var mSelected: T? = null
        private var mOnItemChanged: (T) -> Unit = {}
        private var mOnItemSelected: (T) -> Unit = {}

        fun selected(item: T?) = apply { mSelected = item }

        fun onItemChanged(method: (T) -> Unit) = apply { mOnItemChanged = method }

        fun onItemSelected(method: (T) -> Unit) = apply { mOnItemSelected = method }

        fun show(): Dialog {
            val view = activity.inflate(R.layout.common_picker_selector, null, false)
            val dialog = Dialog(activity, R.style.inf_dialog_bottom)
            val picker = view.findViewById<WheelView<T>>(R.id.wheel_picker)
            picker.setWheelData2Text(mData2Text)
            picker.setData(mItems)
            picker.setSelectedItemPosition(mItems.indexOf(mSelected).coerceAtLeast(0))
            picker.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<T> {
                override fun onItemSelected(view: WheelView<T>, data: T, position: Int) {
                    mOnItemChanged(data)
                }
            })
            view.findViewById<TextView>(R.id.wheel_date_picker_done).setOnClickListener {
                if (mItems.isNotEmpty()) mOnItemSelected(mItems[picker.selectedItemPosition])
                dialog.dismiss()
            }
            dialog.setContentView(view)
            dialog.window?.run {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog.show()
            return dialog
        }
    }
}
