/*
 * Extensions that wrap switch, click and seek bar listeners in lambdas. Each call replaces any
 * listener of that kind already set on the view.
 */
package com.ixrodex.rami

import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar

import androidx.appcompat.widget.SwitchCompat

inline fun SwitchCompat.onCheckedChanged(
    crossinline function: (view: CompoundButton, isChecked: Boolean) -> Unit
) = setOnCheckedChangeListener { view, isChecked ->
    function(view, isChecked)
}

inline fun View.onClick(crossinline function: () -> Unit) = setOnClickListener {
    function()
}

/**
 * Fires on every progress change, whether it comes from the user or from code, and passes neither
 * the value nor its source.
 */
inline fun SeekBar.onProgressChanged(crossinline zoomUpdated: () -> Unit) =
    setOnSeekBarChangeListener(object : OnProgressChanged() {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            zoomUpdated()
        }
    })
