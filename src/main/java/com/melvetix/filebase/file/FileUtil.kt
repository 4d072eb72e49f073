/*
 * Creates folders and reports whether external storage is mounted, along with its total and free
 * size in megabytes.
 */
package com.melvetix.filebase.file

import android.os.Environment
import android.os.StatFs

import java.io.File

object FileUtil {
    fun createDir(parent: File?, name: String): File? {
        // Returns null when parent is null or the folder cannot be made.
        return parent?.let { createDirs(parent.absolutePath + File.separator + name) }
    }

    fun createDirs(path: String): File? {
        val file = File(path)
        // An existing path is returned without checking that it is a directory.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null
            }
        }
        return file
    }

    fun existSDCard(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * @return sdcard大小，单位是M
     */
    val sDCardSize: Long
        get() {
            val file = Environment.getExternalStorageDirectory()
            val stat = StatFs(file.path)
            val blocksCount = stat.blockCount.toLong()
            val size = stat.blockSize.toLong()
            // Both factors are widened to Long before multiplying so large cards do not overflow
            // Int; 1,000,000 blocks of 4096 bytes give 4,096,000,000 / 1024 / 1024 = 3906 after
            // integer division.
            val totalSize = blocksCount * size / 1024 / 1024
            return totalSize
        }

    /**
     * @return sdcard可用大小，单位是M
     */
    val sdCardAvaliableSize: Long
        get() {
            val file = Environment.getExternalStorageDirectory()
            val stat = StatFs(file.path)
            val availableBlocks = stat.availableBlocks.toLong()
            val size = stat.blockSize.toLong()
            val availableSize = availableBlocks * size / 1024 / 1024
            return availableSize
        }
}
