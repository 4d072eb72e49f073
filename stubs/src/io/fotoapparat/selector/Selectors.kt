// Stand-in for fotoapparat (io.fotoapparat, not served): the selector functions that pick a lens, flash, focus mode, fps range and resolution.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

fun back(): (Iterable<LensPosition>) -> LensPosition = { it.firstOrNull { p -> p == LensPosition.Back } ?: it.first() }

fun front(): (Iterable<LensPosition>) -> LensPosition = { it.firstOrNull { p -> p == LensPosition.Front } ?: it.first() }

fun off(): Iterable<Flash>.() -> Flash? = { firstOrNull { it == Flash.Off } }

fun fixed(): Iterable<FocusMode>.() -> FocusMode? = { firstOrNull { it == FocusMode.Fixed } }

fun autoFocus(): Iterable<FocusMode>.() -> FocusMode? = { firstOrNull { it == FocusMode.Auto } }

fun continuousFocusPicture(): Iterable<FocusMode>.() -> FocusMode? = { firstOrNull { it == FocusMode.ContinuousFocusPicture } }

fun highestFps(): Iterable<FpsRange>.() -> FpsRange? = { maxByOrNull { it.max } }

fun highestResolution(): Iterable<Resolution>.() -> Resolution? = { maxByOrNull { it.area } }

fun wideRatio(selector: Iterable<Resolution>.() -> Resolution?): Iterable<Resolution>.() -> Resolution? =
    { filter { abs(it.aspectRatio - 16f / 9f) < 0.1f }.selector() }

fun standardRatio(selector: Iterable<Resolution>.() -> Resolution?): Iterable<Resolution>.() -> Resolution? =
    { filter { abs(it.aspectRatio - 4f / 3f) < 0.1f }.selector() }

fun <T> firstAvailable(vararg selectors: Iterable<T>.() -> T?): Iterable<T>.() -> T? =
    { selectors.asSequence().mapNotNull { it(this) }.firstOrNull() }
