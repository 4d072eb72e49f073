/*
 * View helpers for Boolean-driven visibility and rendering a view to a bitmap.
 */
package com.ixrodex.utils.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible

fun View.visible(isVisible: Boolean) {
    if (isVisible)
        visible()
    else
        gone()
}

/*
* 通过View获取bitmap
*/
fun View.getCacheBitmapFromView(): Bitmap {
    // Width and height must be above zero, so this runs after layout; at 4 bytes per pixel, 100 x
    // 50 takes 20,000 bytes.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}
