// Stand-in for fotoapparat (io.fotoapparat, not served): the camera lens positions.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
}
