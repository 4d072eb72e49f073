/*
 * Tints a drawable by drawing one color atop its existing pixels.
 */
package com.ixrodex.utils.ext

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

fun Drawable.changeColor(newColor: Int) {
    this.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
}
