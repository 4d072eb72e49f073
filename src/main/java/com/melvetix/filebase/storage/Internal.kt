/*
 * Exposes the app's internal storage layout: a root taken from the given context, Media, Documents
 * and Download folders built under it through FileUtil on every read, and the context's own cache
 * directory.
 */
package com.melvetix.filebase.storage

import android.content.Context

import com.melvetix.filebase.Filebase
import com.melvetix.filebase.file.FileUtil

import java.io.File

/**
 *
 * Android内部存储访问提供器
 * @param mContext Context对象用于获取Android相关文件目录，请传入Application Context
 *
 */
class Internal (private val mContext: Context = Filebase.application):IInternal {

    /**
     * The root is the parent of getFilesDir(), the app's data directory, so folders such as Media
     * sit beside files rather than inside it.
     */
    override val filesDir: File?
        get() = mContext.filesDir?.parentFile
    override val mediaDir: File?
        get() = FileUtil.createDir(filesDir, "Media")
    override val imagesDir: File?
        get() = FileUtil.createDir(mediaDir, "Image")
    override val videosDir: File?
        get() = FileUtil.createDir(mediaDir, "Videos")
    override val musicDir: File?
        get() = FileUtil.createDir(mediaDir, "Music")
    override val audioDir: File?
        get() = FileUtil.createDir(mediaDir, "Audio")
    override val documentsDir: File?
        get() = FileUtil.createDir(filesDir, "Documents")
    override val downloadDir: File?
        get() = FileUtil.createDir(filesDir, "Download")
    override val cacheDir: File?
        get() = mContext.cacheDir
}
