// Stand-in for fotoapparat (io.fotoapparat, not served): the camera parameters the selectors choose from.
package io.fotoapparat.parameter

sealed class Flash {
    object Off : Flash()
    object On : Flash()
}

sealed class FocusMode {
    object Fixed : FocusMode()
    object Auto : FocusMode()
    object ContinuousFocusPicture : FocusMode()
}

data class FpsRange(val min: Int, val max: Int)

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
    val aspectRatio: Float get() = width.toFloat() / height
}
