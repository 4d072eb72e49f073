package com.melvetix.svgmap

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Spherical helpers for CoordinateUtils (angles in radians).
 */
object MathUtils {

    private fun hav(x: Double): Double = sin(x * 0.5).let { it * it }

    /** Inverse of the haversine function. */
    fun arcHav(x: Double): Double = 2 * asin(sqrt(x))

    /** Haversine of the angular distance between two points. */
    fun havDistance(lat1: Double, lat2: Double, dLng: Double): Double =
        hav(lat1 - lat2) + hav(dLng) * cos(lat1) * cos(lat2)

    /** n wrapped into [min, max). */
    fun wrap(n: Double, min: Double, max: Double): Double =
        if (n >= min && n < max) n else ((n - min) % (max - min) + (max - min)) % (max - min) + min
}
