/*
 * Scales a bitmap drawable to the full screen width and keeps its aspect ratio, for use as sticker
 * content.
 */
package com.ixrodex.rami

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.melvetix.common.DeviceUtils
import com.xiaopo.flying.sticker.DrawableSticker

internal class FullWidthSticker(d: Drawable) : DrawableSticker(d)

fun Context.fullWidthDrawable(d: BitmapDrawable): Drawable {
    /**
     * Example: a 400×200 bitmap on a screen 1080 pixels wide gives a ratio of 0.5 and a height of
     * 540.
     */
    val ratio = d.intrinsicHeight.toFloat() / d.intrinsicWidth
    val scaledHeight = (DeviceUtils.getScreenWidth() * ratio).toInt()
    return BitmapDrawable(resources, Bitmap.createScaledBitmap(d.bitmap, DeviceUtils.getScreenWidth() ,
            scaledHeight, true))
}
