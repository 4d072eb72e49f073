/*
 * Shows a bottom dialog that lets the user either pick media through GalleryActivity or shoot a
 * photo with the system camera. The chosen files go to a callback as pairs of media type and file.
 * The setters return the selector so options can be chained before popup, which stores the
 * callback and builds the dialog from the current fields. A camera shot goes to a timestamped file
 * in the public images directory, registered with MediaStore before the camera opens.
 * startPhotoZoom runs separately: it compresses a photo, sends it to PictureEditorActivity for
 * cropping at the aspect chosen by squareCut, then compresses the cropped file and deletes it.
 */
package com.ixrodex.gallery

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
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
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.toast
import com.melvetix.filebase.storage.External
import com.melvetix.resolver.media.VideoEntity
import com.melvetix.widget.dsl.onClick
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.functions.Consumer
import java.io.File
import org.threeten.bp.ZonedDateTime

/**
 * mActivity hosts the dialog and inflates its layout, runs the External blocks, and receives the
 * activity results for both the camera and the editor.
 */
class GallerySelector(val mActivity: BasicActivity) {

    private var mType = GalleryTypes.PICTURES_VIDEOS

    /**
     * Maximum number of items passed to GalleryActivity; defaults to a single item.
     */
    private var mCount = 1

    private var hasTakeVideo = false

    /**
     * 保存图片是否是正方形
     */
    private var square: Boolean = false

    private var hasTakePicture = true

    private var onResult: (List<Pair<GalleryTypes, File>>) -> Unit = { _ -> }

    /**
     * 设置媒体类型
     */
    fun setType(type: GalleryTypes): GallerySelector {
        this.mType = type
        return this
    }

    fun setCount(count: Int): GallerySelector {
        this.mCount = count
        return this
    }

    fun squareCut(b: Boolean): GallerySelector {
        this.square = b
        return this
    }

    fun setHasTakePicture(hasTakePicture: Boolean): GallerySelector {
        this.hasTakePicture = hasTakePicture
        return this
    }

    fun setHasTakeVideo(hasTakeVideo: Boolean): GallerySelector {
        this.hasTakeVideo = hasTakeVideo
        return this
    }

    /**
     * 弹出操作的dialog
     */
    fun popup(onResult: (List<Pair<GalleryTypes, File>>) -> Unit) {
        this.onResult = onResult
        createView(onResult)
    }

    private fun createView(onResult: (List<Pair<GalleryTypes, File>>) -> Unit) {
        val builder =
            Dialog(mActivity, R.style.news_post_photos_selector)
        val view = mActivity.inflate(R.layout.news_post_photo_selector, null, false)

        val newsPostTxtNotice: TextView = view.findViewById(R.id.news_post_select_photos)

        // Only PICTURES gets the photo-only label; every other type, including the PICTURES_VIDEOS
        // default, gets the photo-or-video label.
        newsPostTxtNotice.text =
            if (mType == GalleryTypes.PICTURES) mActivity.string(R.string.news_post_select_photo) else mActivity.string(
                R.string.news_post_select_photo_video
            )

        view.findViewById<TextView>(R.id.news_post_select_photos).onClick {
            // The callback maps each picked entity by its class, keeping the gallery's order: a
            // VideoEntity becomes VIDEOS and anything else PICTURES, so one video then one photo
            // yields [(VIDEOS, f1), (PICTURES, f2)].
            GalleryActivity.start(mActivity, mType, mCount) { _, data ->
                val mData = ArrayList<Pair<GalleryTypes, File>>(data.size)
                data.forEach { entity ->
                    mData.add(
                        Pair(
                            if (entity is VideoEntity) GalleryTypes.VIDEOS else GalleryTypes.PICTURES,
                            File(entity.data)
                        )
                    )
                }
                onResult(
                    mData
                )
            }

            // Dismissal happens right after the gallery is launched, not when it returns, so the
            // dialog is already gone before any result arrives.
            builder.dismiss()
        }

        view.findViewById<TextView>(R.id.news_post_take_photo).onClick {
            takePhoto(mActivity) {
                onResult(
                    arrayListOf(
                        Pair(
                            GalleryTypes.PICTURES,
                            it
                        )
                    )
                )
            }

            builder.dismiss()
        }

        // The take-video row gets true for gone whenever hasTakeVideo is false, which is the
        // default.
        view.findViewById<TextView>(R.id.news_post_take_video).gone(!hasTakeVideo)
        view.findViewById<TextView>(R.id.news_post_take_video).onClick {
            // 无操作
        }

        view.findViewById<TextView>(R.id.news_post_cancel).onClick {
            builder.dismiss()
        }

        builder.setContentView(view)

        // The window is pinned to the bottom at full screen width with a light 0.2 dim; if the
        // dialog has no window it is shown with its default layout.
        val dialogWindow = builder.window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            val lp = dialogWindow.attributes
            lp.width = DeviceUtils.screenWidth
            lp.dimAmount = 0.2f
            dialogWindow.attributes = lp
        }
        builder.show()
    }

    /**
     * 拍摄照片
     */
    private fun takePhoto(mActivity: BasicActivity, onResult: (File) -> Unit) {

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an app that handles ACTION_IMAGE_CAPTURE the user gets a toast, and no file or
        // MediaStore row is created.
        if (intent.resolveActivity(mActivity.packageManager) == null) {
            mActivity.toast(mActivity.string(R.string.news_post_not_found_camera))

            return
        }


        // The first block does the capture work; the second block only shows the no-permission
        // toast.
        External("", {
            val file = publicImagesDir?.createFile(
                "ixrodex_pictures_${ZonedDateTime.now().toEpochMilli()}.jpg"
            )

            // If the file cannot be created nothing further happens and the callback is never
            // invoked.
            if (file != null) {
                val values = ContentValues(1)

                // Registering the absolute path in MediaStore yields a content URI, which the
                // camera app writes into through EXTRA_OUTPUT.
                values.put(MediaStore.Images.Media.DATA, file.absolutePath)

                val uri =
                    mActivity.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                    )

                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

                // 2 is this request's code. On RESULT_OK the same file is handed back; any other
                // result removes both the file and its MediaStore row so no empty image entry
                // remains.
                mActivity.startActivityForResult(intent, 2) { responseCode, _ ->
                    if (responseCode == Activity.RESULT_OK) {
                        onResult(file)
                    } else {
                        file.delete()
                        uri?.let { mActivity.contentResolver.delete(it, null, null) }
                    }
                }
            }
        }, {
            mActivity.toast(mActivity.string(R.string.news_post_not_permission))
        }, mActivity)
    }


    /**
     * 裁剪照片
     */
    @SuppressLint("CheckResult")
    fun startPhotoZoom(mActivity: BasicActivity, source: File, onResult: (File) -> Unit) {
        // 先进行压缩，压缩完成后进行裁剪
        PhotoCompressor(source).setQuality(100).setTargetHeight(1980).setTargetWidth(1080)
            .compress().`as`<ObservableSubscribeProxy<File>>(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(mActivity)
                )
            ).subscribe({ target ->
                val uri = FileProvider.getUriForFile(
                    mActivity, "${mActivity.packageName}.provider", target
                )

                // By this point the source has been compressed at quality 100 toward 1080x1980.
                // The result reaches the editor as a content URI from the FileProvider authority
                // made of the package name plus ".provider".
                External("", {
                    // The crop output sits in the same directory as the compressed file and is
                    // named tmp_, then the current epoch millis, then an underscore and the source
                    // file's name.
                    val file = target.parentFile.createFile(
                        "tmp_${ZonedDateTime.now().toEpochMilli()}_${source.name}"
                    )

                    if (file != null) {
                        val intent = Intent(mActivity, PictureEditorActivity::class.java)

                        // 要裁剪的文件
                        intent.putExtra("FILE_URI", uri)
                        // 要输出的文件
                        intent.putExtra(
                            "OUT_PUT_URI", Uri.fromFile(file)
                        )

                        // square picks a 1:1 crop aspect; otherwise the editor gets 16:9.
                        if (square) {
                            intent.putExtra("ASPECT_X", 1)
                            intent.putExtra("ASPECT_Y", 1)
                        } else {
                            intent.putExtra("ASPECT_X", 16)
                            intent.putExtra("ASPECT_Y", 9)
                        }

                        intent.putExtra("outputX", 200)
                        intent.putExtra("outputY", 200)

                        // On RESULT_OK the crop is compressed again at quality 90 toward the same
                        // 1080x1980 target. doFinally deletes the crop file once that stream ends
                        // or fails, so only the compressed copy reaches onResult. Both
                        // compressions are bound through AutoDispose to mActivity's lifecycle.
                        mActivity.startActivityForResult(intent, 1236) { responseCode, _ ->
                            if (responseCode == Activity.RESULT_OK) {
                                // 进行压缩
                                PhotoCompressor(file).setQuality(90).setTargetHeight(1980)
                                    .setTargetWidth(1080).compress()
                                    .doFinally {
                                        // 完成后删除裁剪的文件
                                        file.delete()
                                    }
                                    .`as`<ObservableSubscribeProxy<File>>(
                                        AutoDispose.autoDisposable(
                                            AndroidLifecycleScopeProvider.from(
                                                mActivity
                                            )
                                        )
                                    )
                                    .subscribe(Consumer {
                                        onResult(it)
                                    }, Consumer {
                                        // A failed second compression is only logged, and onResult
                                        // is not called.
                                        it.printStackTrace()
                                    })
                            } else {
                                // A cancelled or failed crop leaves nothing behind, because the
                                // temp output file is deleted.
                                file.delete()
                            }
                        }
                    }
                }, {
                    mActivity.toast(mActivity.string(R.string.news_post_not_permission))
                }, mActivity)
            }, Consumer {
                // A failure of the first compression is only logged, so no editor opens and
                // onResult is never called.
                it.printStackTrace()
            })
    }
}
