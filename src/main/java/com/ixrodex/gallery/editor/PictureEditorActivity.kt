/*
 * Hosts the crop screen. It reads the source and destination URIs and the aspect ratio from the
 * launching intent, then configures the CropView. Cancel finishes the screen with RESULT_CANCELED.
 * Done shows a progress dialog and starts OutputSaveThread, which reads mSnipView and mOutPutUri
 * from this activity and finishes it.
 */
package com.ixrodex.gallery.editor

import android.app.ProgressDialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.oginotihiro.cropview.CropView

class PictureEditorActivity : BasicActivity() {
    private var mOutPutX = 0
    private var mOutPutY = 0
    private var mAspectX = 1
    private var mAspectY = 1
    /**
     * These two are left public for OutputSaveThread. They are set in init, so they hold values
     * only once onCreate has run.
     */
    lateinit var mSnipView: CropView
    lateinit var mOutPutUri: Uri
    private lateinit var mFileUri: Uri
    private lateinit var mCancelView: Button
    private lateinit var mDoneView: Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.navigationBarColor = Color.BLACK
        setContentView(R.layout.crop_image_activity)
        // init has to run before setEvent because the listeners use buttons that init looks up.
        init()
        setEvent()
    }

    private fun init() {
        // Missing extras fall back to Uri.EMPTY, so the lateinit fields are always assigned.
        mFileUri = intent.getParcelableExtra(FILE_URI) ?: Uri.EMPTY
        mOutPutUri = intent.getParcelableExtra(OUT_PUT_URI) ?: Uri.EMPTY
        // Without extras the aspect ratio defaults to 1:1.
        mAspectX = intent.getIntExtra(ASPECT_X, 1)
        mAspectY = intent.getIntExtra(ASPECT_Y, 1)
        mSnipView = findViewById(R.id.snip_view)
        mCancelView = findViewById(R.id.cancel)
        mDoneView = findViewById(R.id.done)
        mSnipView.of(mFileUri)
            .withOutputSize(mOutPutX, mOutPutY)
            .withAspect(mAspectX, mAspectY)
            .initialize(this)
    }

    private fun setEvent() {
        mCancelView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setResult(RESULT_CANCELED)
                finish()
            }

        })
        mDoneView.setOnClickListener(DoneClickListener(this))
    }


    /**
     * Callers put their intent extras under these keys.
     */
    companion object {
        const val FILE_URI = "FILE_URI"
        const val ASPECT_X = "ASPECT_X"
        const val ASPECT_Y = "ASPECT_Y"
        const val OUT_PUT_URI = "OUT_PUT_URI"
        const val OUTPUT_X = "outputX"
        const val OUTPUT_Y = "outputY"
    }
}

// Saves the cropped picture on a background thread while a progress dialog is shown.
private class DoneClickListener(private val activity: PictureEditorActivity) : View.OnClickListener {
    /**
     * The dialog is shown before the thread starts so it covers the whole save. OutputSaveThread
     * dismisses it when the save ends.
     */
    override fun onClick(v: View?) {
        val dialog = ProgressDialog(activity)
        dialog.show()
        OutputSaveThread(activity, dialog).start()
    }
}
