/*
 * Builds a dialog anchored to the bottom of the screen. It holds one WheelPicker per PickerEntity,
 * side by side with equal weight, under a header with a done button. Styling defaults come from
 * BottomPickerGlobal and can be overridden before build(). Each wheel's position is stored in its
 * PickerEntity, and every change must be accepted by the change listener before it is stored.
 */
package com.melvetix.widget.picker.bottom

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aigestudio.wheelpicker.WheelPicker
import com.melvetix.R
import com.melvetix.common.DeviceUtils
import com.melvetix.common.ext.inflate
import com.melvetix.widget.picker.PickerEntity

class BottomPickerBuilder(private val mContext: Context, private vararg val mData: PickerEntity) {

    /**
     * Per-builder wheel setup; when null, build() falls back to the global configuration's setup
     * instead.
     */
    private var setupPicker: ((WheelPicker) -> Unit)? = null
    /**
     * No-op by default, so tapping done does nothing until a listener is set; the dialog is passed
     * in so the listener can dismiss it.
     */
    private var onClickDoneListener: (Dialog, List<String?>, List<Int>) -> Unit = { _, _, _ -> }
    /**
     * Receives the wheel, the proposed positions and the current positions, and returns whether to
     * keep the change; the default accepts every change.
     */
    private var onOnWheelChangedListener: (WheelPicker, List<Int>, List<Int>) -> Boolean =
        { _, _, _ -> true }

    /**
     * These defaults are read once, when the builder is constructed, so a later
     * setPickerConfiguration call does not affect this builder.
     */
    private var mDoneText: String = BottomPickerGlobal.mPickerConfig.mDoneText
    private var mDoneSize: Float = BottomPickerGlobal.mPickerConfig.mDoneSize
    private var mDoneColor: Int = BottomPickerGlobal.mPickerConfig.mDoneColor
    private var mHeaderColor: Int = BottomPickerGlobal.mPickerConfig.mHeaderColor
    private var mBackgroundColor: Int = BottomPickerGlobal.mPickerConfig.mBackgroundColor

    fun setOnClickDoneListener(onClickDoneListener: (Dialog, List<String?>, List<Int>) -> Unit): BottomPickerBuilder {
        this.onClickDoneListener = onClickDoneListener
        return this
    }

    fun setOnOnWheelChangedListener(listener: (WheelPicker, List<Int>, List<Int>) -> Boolean): BottomPickerBuilder {
        this.onOnWheelChangedListener = listener
        return this
    }

    // Sets the text size of the done button.
    fun setDoneColor(size: Float): BottomPickerBuilder {
        mDoneSize = size
        return this
    }

    fun setDoneColor(color: Int): BottomPickerBuilder {
        mDoneColor = color
        return this
    }

    fun setHeaderColor(color: Int): BottomPickerBuilder {
        mHeaderColor = color
        return this
    }

    fun setBackgroundColor(color: Int): BottomPickerBuilder {
        mBackgroundColor = color
        return this
    }

    fun setupPicker(setup: (WheelPicker) -> Unit): BottomPickerBuilder {
        this.setupPicker = setup
        return this
    }

    fun build(): Dialog {
        val dialog = Dialog(mContext, R.style.inf_dialog_bottom)
        val view = mContext.inflate(R.layout.inf_picker_bottom, null, false)

        view.findViewById<ConstraintLayout>(R.id.inf_picker_bottom_header)
            .setBackgroundColor(mHeaderColor)

        val tvDone = view.findViewById<TextView>(R.id.inf_picker_bottom_done)
        tvDone.text = mDoneText
        // The size is applied as raw pixels, so any value given to the size setter must already be
        // in pixels.
        view.findViewById<TextView>(R.id.inf_picker_bottom_done).setTextSize(TypedValue.COMPLEX_UNIT_PX, mDoneSize)
        view.findViewById<TextView>(R.id.inf_picker_bottom_done).setTextColor(mDoneColor)
        view.findViewById<LinearLayout>(R.id.inf_picker_bottom_container)
            .setBackgroundColor(mBackgroundColor)

        mData.forEach {
            val picker = WheelPicker(mContext).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                }
                // A per-builder setup replaces the global one rather than adding to it. The
                // settings below run afterwards, so they override whatever either setup chose for
                // atmosphere, curvature, cycling or indicator.
                setupPicker?.invoke(this) ?: BottomPickerGlobal.mPickerConfig.setupPicker(this)
                setAtmospheric(true)
                isCurved = true
                setCyclic(false)
                setIndicator(true)
                data = it.data
                // The proposed list copies every entity's position and puts the new index i in
                // this wheel's slot. For example, with positions [0, 3] and the second wheel
                // moving to 5, the proposed list is [0, 5] and the current list is [0, 3]. If the
                // listener returns true, i is stored in the entity; if it returns false, the wheel
                // is scrolled back to the stored position.
                setOnItemSelectedListener { pick, _, i ->
                    onOnWheelChangedListener(
                        pick,
                        mData.map { it.position }.toMutableList().apply {
                            this[mData.indexOf(it)] = i
                        },
                        mData.map { it.position }
                    ).apply {
                        if (this) {
                            it.position = i
                        } else {
                            pick.setSelectedItemPosition(it.position)
                        }
                    }
                }
                // Starts the wheel at the entity's stored position; this is set after the data so
                // the index refers to the new items.
                selectedItemPosition = it.position
            }

            view.findViewById<LinearLayout>(R.id.inf_picker_bottom_container).addView(picker)
        }

        view.findViewById<TextView>(R.id.inf_picker_bottom_done)
            .setOnClickListener {
                // The values are read when done is tapped, so they reflect every accepted wheel
                // change.
                onClickDoneListener(
                    dialog,
                    mData.map { it.selectedData() },
                    mData.map { it.position }
                )
            }

        dialog.setContentView(view)
        dialog.window?.apply {
            // Anchors the dialog to the bottom edge and stretches it to the full screen width.
            setGravity(Gravity.BOTTOM)
            attributes = dialog.window?.attributes?.apply {
                width = DeviceUtils.getScreenWidth()
            }
        }
        return dialog
    }
}
