// Stand-in for fotoapparat (io.fotoapparat, not served): the selectors a camera is opened with.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off

data class CameraConfiguration(
    val flashMode: Iterable<Flash>.() -> Flash? = off(),
    val focusMode: Iterable<FocusMode>.() -> FocusMode? = autoFocus(),
    val frameProcessor: ((Frame) -> Unit)? = null,
    val previewFpsRange: Iterable<FpsRange>.() -> FpsRange? = highestFps(),
    val previewResolution: Iterable<Resolution>.() -> Resolution? = highestResolution()
)
