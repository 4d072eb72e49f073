package com.ixrodex.gallery.editor

import android.app.Activity
import android.app.ProgressDialog
import com.oginotihiro.cropview.CropUtil

/**
 * Saves off the main thread. The dialog and the result are handled back on the UI thread, where
 * views may be touched.
 */
class OutputSaveThread(private val activity: PictureEditorActivity, private val dialog: ProgressDialog) : Thread() {

    override fun run() {
        val output = activity.mSnipView.output
        CropUtil.saveOutput(activity, activity.mOutPutUri, output, 90)
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        })
    }

}
