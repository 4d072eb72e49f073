/*
 * Requests external-storage read and write permissions through a FragmentActivity and, once they
 * are granted, hands the caller a Path describing the app's external directory layout. Path holds
 * a public tree under the device's external storage root plus a configured folder name, and a
 * private tree under the app-specific external files directory. Each getter rebuilds its File on
 * every read by chaining FileUtil calls from its parent getter, so nothing is cached.
 */
package com.melvetix.filebase.storage

import android.Manifest
import android.content.Context
import android.os.Environment

import androidx.fragment.app.FragmentActivity

import com.melvetix.common.permissions.PermissionsBuilder
import com.melvetix.filebase.Filebase
import com.melvetix.filebase.file.FileUtil

import java.io.File

/**
 * Android外部存储访问提供器
 *
 */
class External(rationale: String,
               onSucceeded: Path.() -> Unit,
               onDenied: () -> Unit,
               mActivity: FragmentActivity) {

    init {
        // When FileUtil reports no SD card, onDenied is invoked immediately, ahead of the
        // permission request below.
        if (!FileUtil.existSDCard())
            onDenied()

        PermissionsBuilder.instance(mActivity) {
            it.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .rationale(rationale)
                    .onItemDenied(onDenied)
                    .onItemGranted {
                        // The Path is bound to the activity instead of the default application
                        // context, and onSucceeded runs with it as receiver so the lambda can read
                        // the directory properties directly.
                        onSucceeded(Path(mActivity))
                    }.access()
        }
    }

    class Path(val context: Context = Filebase.application) : IExternal {

        // 公共存储目录
        override val publicRootDir: File?
            get() {
                // The public root joins the external storage path, a separator and the configured
                // folder name into one string, e.g. "/storage/emulated/0" + "/" + "Demo" gives
                // "/storage/emulated/0/Demo".
                return FileUtil.createDirs(Environment.getExternalStorageDirectory().absolutePath + File.separator + Filebase.mFasebaseConfig.mExternalPublicDir)
            }
        override val publicMediaDir: File?
            get() {
                return FileUtil.createDir(publicRootDir, "Media")
            }
        override val publicImagesDir: File?
            get() {
                // Reading this walks publicRootDir, then publicMediaDir, then Images, so one
                // access makes three FileUtil calls; the other Media children cost the same.
                return FileUtil.createDir(publicMediaDir, "Images")
            }
        override val publicVideosDir: File?
            get() {
                return FileUtil.createDir(publicMediaDir, "Videos")
            }
        override val publicMusicDir: File?
            get() {
                return FileUtil.createDir(publicMediaDir, "Music")
            }
        override val publicAudioDir: File?
            get() {
                return FileUtil.createDir(publicMediaDir, "Audio")
            }
        override val publicDocumentsDir: File?
            get() {
                return FileUtil.createDir(publicRootDir, "Documents")
            }
        override val publicDownloadDir: File?
            get() {
                return FileUtil.createDir(publicRootDir, "Download")
            }
        override val publicCacheDir: File?
            get() {
                return FileUtil.createDir(publicRootDir, "Cache")
            }

        // 私有存储目录
        override val rootDir: File?
            get() = context.getExternalFilesDir(null)
        /**
         * Private children hang off getExternalFilesDir(null), which the platform can return as
         * null when shared storage is unavailable.
         */
        override val mediaDir: File?
            get() {
                return FileUtil.createDir(rootDir, "Media")
            }
        override val imagesDir: File?
            get() {
                return FileUtil.createDir(mediaDir, "Images")
            }
        override val videosDir: File?
            get() {
                return FileUtil.createDir(mediaDir, "Videos")
            }
        override val musicDir: File?
            get() {
                return FileUtil.createDir(mediaDir, "Music")
            }
        override val audioDir: File?
            get() {
                return FileUtil.createDir(mediaDir, "Audio")
            }
        override val documentsDir: File?
            get() {
                return FileUtil.createDir(rootDir, "Documents")
            }
        override val downloadDir: File?
            get() {
                return FileUtil.createDir(rootDir, "Download")
            }
        /**
         * Cache is the platform's externalCacheDir, a separate directory, not a Cache folder under
         * rootDir as on the public side.
         */
        override val cacheDir: File?
            get() = context.externalCacheDir
    }
}
