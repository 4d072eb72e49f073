/*
 * Seek bar listener base that ignores touch start and stop, so subclasses implement only
 * onProgressChanged.
 */
package com.ixrodex.rami

import android.widget.SeekBar

abstract class OnProgressChanged : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit

}
