/*
 * Matrix-based bitmap scaling; whenever a new bitmap results, the source is recycled, so use only
 * the returned one.
 */
package com.v6.utils.extFun

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.scaleBitmap(w: Float, h: Float): Bitmap {

    val width = getWidth()
    val height = getHeight()
    val matrix = Matrix()
    // Ratios map the current size to w by h: 200×100 scaled to 100, 50 gives 0.5 on both axes.
    matrix.postScale(w / width, h / height)
    val newBm = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    if (this != newBm) {
        this.recycle()
    }
    return newBm
}

fun Bitmap.scaleBitmap(scale:Float):Bitmap{
    // A factor of 1 or a non-positive factor returns the receiver untouched.
    if (scale == 1f || scale <= 0) return this
    val matrix = Matrix()
    matrix.postScale(scale, scale)
    val width = getWidth()
    val height = getHeight()
    val newBm = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    if (newBm != this) {
        this.recycle()
    }
    "scaleBitmap==>\n old width:$width\nold height:$height\nscale:$scale\nnew width:${newBm.width}\nnew height:${newBm.height}".d()
    return newBm
}
