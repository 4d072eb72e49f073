/*
 * Writes the cropped image off the main thread. It then switches back to the UI thread to dismiss
 * the progress dialog, set the result and close the editor.
 */
package com.ixrodex.gallery.editor

import android.app.Activity
import android.app.ProgressDialog
import com.oginotihiro.cropview.CropUtil

class OutputSaveThread(private val activity: PictureEditorActivity, private val dialog: ProgressDialog) : Thread() {

    override fun run() {
        val output = activity.mSnipView.output
        val saved = CropUtil.saveOutput(activity, activity.mOutPutUri, output, 90)
        // The dialog and the activity may only be touched on the main thread, so this work is
        // posted there.
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                dialog.dismiss()
                // A failed save reports RESULT_CANCELED, which callers treat as no picture.
                activity.setResult(if (saved) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                activity.finish()
            }
        })
    }

}
