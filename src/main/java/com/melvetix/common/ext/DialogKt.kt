/*
 * Chainable Dialog extensions that change its window: a transparent background, the dim amount,
 * width and height as fractions of the screen, and gravity. Each returns the same Dialog and does
 * nothing when the dialog has no window.
 */
package com.melvetix.common.ext

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.melvetix.common.DeviceUtils

fun Dialog.transparentBackground(): Dialog {
    this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return this
}

fun Dialog.setDimAmount(dim: Float): Dialog {
    this.window?.setDimAmount(dim)
    return this
}

/**
 * weight is a fraction of screen width, so 0.8 on a 1080px screen gives 864px. The attributes are
 * assigned back to the window so the change takes effect.
 */
fun Dialog.width(weight: Float): Dialog {
    this.window?.attributes?.apply {
        // set the dialog width
        width = (DeviceUtils.getScreenWidth() * weight).toInt()
    }.also {
        window?.attributes = it
    }
    return this
}

fun Dialog.height(weight: Float): Dialog {
    this.window?.attributes?.apply {
        // set the dialog height
        height = (DeviceUtils.getScreenHeight() * weight).toInt()
    }.also {
        window?.attributes = it
    }
    return this
}

fun Dialog.gravity(gravity: Int): Dialog {
    this.window?.setGravity(gravity)
    return this
}

/**
 * Equals 1, for passing to width or height to fill the whole screen dimension.
 */
val Dialog.full: Float get() = 1F
