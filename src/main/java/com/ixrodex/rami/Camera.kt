/*
 * Holds the two camera setups for the fotoapparat library. Each sealed subtype pairs a lens
 * selector with a CameraConfiguration. Each firstAvailable selector tries its options in order and
 * takes the first one the device supports. Both setups ask for the highest resolution in a wide
 * ratio and fall back to the highest in a standard ratio.
 */
package com.ixrodex.rami

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.selector.standardRatio
import io.fotoapparat.selector.wideRatio

sealed class Camera(
    val lensPosition: (Iterable<LensPosition>) -> LensPosition,
    val configuration: CameraConfiguration
) {

    /**
     * Back lens with flash off, and continuous picture focus that falls back to autofocus. The
     * empty frame processor takes each preview frame and does nothing with it.
     */
    object Back : Camera(
        lensPosition = back(),
        configuration = CameraConfiguration(
            flashMode = off(),
            focusMode = firstAvailable(
                continuousFocusPicture(),
                autoFocus()
            ),
            frameProcessor = {},
            previewFpsRange = highestFps(),
            previewResolution = firstAvailable(
                wideRatio(highestResolution()),
                standardRatio(highestResolution())
            )
        )
    )

    /**
     * Front lens that prefers fixed focus, then autofocus. This setup sets no frame processor.
     */
    object Front : Camera(
        lensPosition = front(),
        configuration = CameraConfiguration(
            flashMode = off(),
            focusMode = firstAvailable(
                fixed(),
                autoFocus()
            ),
            previewFpsRange = highestFps(),
            previewResolution = firstAvailable(
                wideRatio(highestResolution()),
                standardRatio(highestResolution())
            )
        )
    )
}
