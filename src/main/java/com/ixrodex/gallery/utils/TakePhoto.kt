/*
 * Takes a photo with the system camera app once runtime permissions are granted, and hands the
 * saved JPEG file to a callback. start wraps takePhoto in permissions, which sets up the request
 * with a rationale, a denial dialog that leads to the app's settings page, and a grant callback
 * that starts the capture. takePhoto checks that a camera activity exists and creates an empty,
 * timestamped file in the external images directory, or in the internal one if there is none. The
 * camera writes into that file through a FileProvider URI, and the file is kept only when the
 * result is OK.
 */
package com.ixrodex.gallery.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toast
import com.melvetix.common.onCancel
import com.melvetix.common.onOK
import com.melvetix.common.permissions.accessRunTimePermission
import com.melvetix.filebase.storage.External
import com.melvetix.filebase.storage.Internal
import java.io.File

object TakePhoto {

    /**
     * 开始拍照
     */
    fun start(activity: BasicActivity, onResult: (File) -> Unit) {
        // The capture is passed as the grant callback, so it runs only from onItemGranted.
        permissions(activity) { takePhoto(activity, onResult) }
    }

    private fun permissions(activity: BasicActivity, method: () -> Unit) {
        activity.accessRunTimePermission {
            it.permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            it.rationale(activity.string(R.string.gallery_take_photos_camera_permissions, R.string.app_name))
            // On denial the same rationale text is shown again, and its OK button opens the system
            // app-details page, where the user can grant the permissions by hand.
            it.onItemDenied {
                AlertDialog
                    .Builder(activity)
                    .setMessage(activity.string(R.string.gallery_take_photos_camera_permissions, R.string.app_name))
                    .onCancel()
                    .onOK {
                        // 打开应用设置页以手动授权
                        activity.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null)
                            )
                        )
                    }
                    .show()
            }
            it.onItemGranted {
                method()
            }
            // Called after the permissions and all callbacks above are configured.
            it.access()
        }
    }

    internal fun takePhoto(activity: BasicActivity, onResult: (File) -> Unit) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Starting an intent that no activity resolves would throw ActivityNotFoundException, so
        // the method shows a toast and stops instead.
        if (cameraIntent.resolveActivity(activity.packageManager) == null) {
            activity.toast(activity.string(R.string.news_post_not_found_camera))
            return
        }
        val time = System.currentTimeMillis()
        // If both directories are null, the elvis branch at the end of the method shows the
        // permission toast.
        val file = External.Path(activity).imagesDir?.path ?: Internal(activity).imagesDir?.path
        file?.run {
            // For example, time 12345 gives "<imagesDir>/thecxapp_pictures_12345.jpg".
            val fileName = "${this}${File.separator}thecxapp_pictures_$time.jpg"
            val temp = File(fileName)
            // A leftover file is removed first, because createNewFile returns false for an
            // existing path.
            if (temp.exists()) temp.delete()
            if (!temp.parentFile.exists() && !temp.parentFile.mkdirs()) {
                activity.toast(activity.string(R.string.news_post_not_permission))
                return
            }
            try {
                if (!temp.createNewFile()) {
                    activity.toast(activity.string(R.string.news_post_not_permission))
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activity.toast(activity.string(R.string.news_post_not_permission))
                return
            }
            // getUriForFile throws IllegalArgumentException when no provider with this authority
            // covers the file's path.
            cameraIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, "${activity.packageName}.provider", temp)
            )
            // This grant lets the camera app write into the content URI.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivityForResult(cameraIntent, 1113) { resultCode, _ ->
                // 拍照成功返回文件，否则删除临时文件
                if (resultCode == Activity.RESULT_OK) {
                    onResult(temp)
                } else {
                    temp.delete()
                }
            }
        } ?: activity.toast(activity.string(R.string.news_post_not_permission))
    }
}
