/*
 * Shows a bottom dialog that lets the user pick one picture or video from the gallery, take a
 * photo, or record a video, then passes the result to onResult tagged with its GalleryTypes.
 * Pictures, whether picked or shot, go through startPhotoZoom, which compresses them and opens
 * PictureEditorActivity, so onResult gets the edited copy rather than the source. Videos are
 * returned as the file itself. The camera paths first check that some app can handle the capture
 * intent, then work inside External, and report back only when the activity result is RESULT_OK.
 */
package com.ixrodex.news.ui.post.popup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.FileProvider

import com.ixrodex.R
import com.ixrodex.gallery.editor.PictureEditorActivity
import com.ixrodex.gallery.home.GalleryActivity
import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.gallery.utils.PhotoCompressor
import com.melvetix.common.DeviceUtils
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.createFile
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.toast
import com.melvetix.filebase.storage.External
import com.melvetix.resolver.media.PictureEntity
import com.melvetix.resolver.media.VideoEntity
import com.melvetix.widget.dsl.onClick
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import java.io.File

import org.threeten.bp.ZonedDateTime

object PhotosVideosSelector {

    /**
     * mGalleryTypes sets both the gallery option's label and whether recorded videos are
     * delivered; aspec only reaches the editor, so it affects pictures alone.
     */
    fun selectPostPhotos(
        mActivity: BasicActivity,
        mGalleryTypes: GalleryTypes = GalleryTypes.PICTURES_VIDEOS,
        aspec: Aspec = Aspec(),
        onResult: (Pair<GalleryTypes, File>) -> Unit
    ) {
        val dialog = Dialog(mActivity, R.style.news_post_photos_selector)
        val contentView = mActivity.inflate(R.layout.news_post_photo_selector, null, false)
        val selectPhotos: TextView = contentView.findViewById(R.id.news_post_select_photos)
        selectPhotos.text = if (mGalleryTypes == GalleryTypes.PICTURES)
            mActivity.string(R.string.news_post_select_photo) else
            mActivity.string(R.string.news_post_select_photo_video)
        selectPhotos.onClick {
            // Only the first returned item is used, and an empty list delivers nothing. The dialog
            // is dismissed right after the gallery starts, because the result arrives later
            // through this callback.
            GalleryActivity.start(mActivity, mGalleryTypes, 1) { _, data ->
                if (data.isNotEmpty()) {
                    if (data[0] is PictureEntity) {
                        val picFile = File(data[0].data)
                        startPhotoZoom(aspec, mActivity, picFile) {
                            onResult.invoke(GalleryTypes.PICTURES to it)
                        }
                    } else if (data[0] is VideoEntity) {
                        // Duration is in milliseconds, so the limit is 300000: a 300000 ms clip
                        // passes and a 300001 ms clip is refused. return@start leaves only this
                        // callback.
                        if ((data[0] as VideoEntity).duration > 5 * 60 * 1000) {
                            mActivity.toast("Sorry, still no support for more than 5 minutes of video upload.")
                            return@start
                        }
                        val videoFile = File(data[0].data)
                        onResult.invoke(GalleryTypes.VIDEOS to videoFile)
                    }
                }
            }
            dialog.dismiss()
        }
        val takePhoto: TextView = contentView.findViewById(R.id.news_post_take_photo)
        takePhoto.onClick {
            // A shot photo goes through the same compress-and-edit step as a picked one.
            takePhoto(mActivity) {
                startPhotoZoom(aspec, mActivity, it) { file ->
                    onResult.invoke(GalleryTypes.PICTURES to file)
                }
            }
            dialog.dismiss()
        }
        val takeVideo: TextView = contentView.findViewById(R.id.news_post_take_video)
        takeVideo.onClick {
            recordVideo(mActivity) {
                // Callers that ask for pictures only get no video back.
                if (mGalleryTypes != GalleryTypes.PICTURES) onResult.invoke(GalleryTypes.VIDEOS to it)
            }
            dialog.dismiss()
        }
        val cancel: TextView = contentView.findViewById(R.id.news_post_cancel)
        cancel.onClick {
            dialog.dismiss()
        }
        dialog.setContentView(contentView)
        val window = dialog.window
        // If the window is null, the dialog keeps its default layout. The attributes are assigned
        // back so the new width and dim take effect.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            val wlp = it.attributes
            wlp.width = DeviceUtils.getScreenWidth()
            wlp.dimAmount = 0.2f
            it.attributes = wlp
        }
        dialog.show()
    }

    private fun recordVideo(mActivity: BasicActivity, onResult: (File) -> Unit) {
        val videoCaptureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // With no camera app, this shows a toast and stops before External is called or any file
        // is created.
        if (videoCaptureIntent.resolveActivity(mActivity.packageManager) == null) {
            mActivity.toast(mActivity.string(R.string.news_post_not_found_camera))
            return
        }
        videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        videoCaptureIntent.addCategory(Intent.CATEGORY_DEFAULT)
        /*录制视频最多30s*/
        videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
        // External gets two lambdas: the first builds the output file and launches the camera, and
        // the second only shows the no-permission message.
        External("", {
            // The camera app writes the recording into this file
            val videoFile = File(mActivity.externalCacheDir, "video_" + ZonedDateTime.now().toEpochMilli() + ".mp4")
            videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(mActivity, mActivity.packageName + ".provider", videoFile))
            // The returned Intent is ignored because the video was written to videoFile. Any
            // result other than RESULT_OK leaves onResult uncalled.
            mActivity.startActivityForResult(videoCaptureIntent, 1237) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    onResult.invoke(videoFile)
                }
            }
        }, {
            mActivity.toast(mActivity.string(R.string.news_post_not_permission))
        }, mActivity)
    }

    private fun takePhoto(mActivity: BasicActivity, onResult: (File) -> Unit) {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (captureIntent.resolveActivity(mActivity.packageManager) == null) {
            mActivity.toast(mActivity.string(R.string.news_post_not_found_camera))
            return
        }
        External("", {
            // The camera app writes the picture into this file
            val photoFile = File(mActivity.externalCacheDir, "photo_" + ZonedDateTime.now().toEpochMilli() + ".jpg")
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(mActivity, mActivity.packageName + ".provider", photoFile))
            // As with video, success hands back the preset photoFile, not data from the result
            // Intent.
            mActivity.startActivityForResult(captureIntent, 1235) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    onResult.invoke(photoFile)
                }
            }
        }, {
            mActivity.toast(mActivity.string(R.string.news_post_not_permission))
        }, mActivity)
    }

    /**
     * Compresses source, copies nothing itself, and opens the editor with the compressed picture
     * as input and a new temporary file as output. onResult receives that temporary file only if
     * the editor returns RESULT_OK.
     */
    private fun startPhotoZoom(aspec: Aspec = Aspec(), mActivity: BasicActivity, source: File, onResult: (File) -> Unit) {
        // The subscription is tied to the activity lifecycle through AutoDispose, so it is
        // disposed with the activity and the callbacks then no longer run.
        PhotoCompressor(source)
            .setQuality(100)
            .setTargetHeight(1980)
            .setTargetWidth(1080)
            .compress()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity)))
            .subscribe({
                val contentUri: Uri = FileProvider.getUriForFile(mActivity,
                    mActivity.packageName + ".provider", it)
                External("", {
                    val picDir = it.parentFile
                    // For a source named IMG_1.jpg and a timestamp of 123, the name becomes
                    // tmp_123_IMG_1.jpg.
                    val tmpFileName = StringBuilder("tmp").append("_")
                        .append(ZonedDateTime.now().toEpochMilli()).append("_")
                        .append(source.name)
                        .toString()
                    val picFile = picDir.createFile(tmpFileName)
                    // If createFile yields null, nothing more happens and onResult is never
                    // called.
                    picFile?.let { file ->
                        val intent = Intent(mActivity, PictureEditorActivity::class.java)
                        intent.putExtra("FILE_URI", contentUri)
                        // Input goes to the editor as a content URI, but the output is a plain
                        // file URI for the temporary file.
                        intent.putExtra("OUT_PUT_URI", android.net.Uri.fromFile(file))
                        intent.putExtra("ASPECT_X", aspec.x)
                        intent.putExtra("ASPECT_Y", aspec.y)
                        intent.putExtra("outputX", 200)
                        intent.putExtra("outputY", 200)
                        mActivity.startActivityForResult(intent, 1236) { resultCode, _ ->
                            if (resultCode == Activity.RESULT_OK) {
                                onResult.invoke(file)
                            }
                        }
                    }
                }, {
                    mActivity.toast(mActivity.string(R.string.news_post_not_permission))
                }, mActivity)
            }, {
                // Compression errors are only printed, so the caller gets no result and no
                // message.
                it.printStackTrace()
            })
    }

}
