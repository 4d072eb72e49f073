package com.melvetix.widget.title

import android.graphics.Bitmap
import androidx.palette.graphics.Palette

object ColorUtils {
    /**
     * 0 = light, 1 = dark, 2 = unknown (no swatch).
     */
    fun isDark(palette: Palette?): Int {
        val swatch = palette?.dominantSwatch ?: return 2
        return if (androidx.core.graphics.ColorUtils.calculateLuminance(swatch.rgb) < 0.5) 1 else 0
    }

    fun isDark(bitmap: Bitmap, x: Int, y: Int): Boolean {
        if (x !in 0 until bitmap.width || y !in 0 until bitmap.height) return false
        return androidx.core.graphics.ColorUtils.calculateLuminance(bitmap.getPixel(x, y)) < 0.5
    }
}
