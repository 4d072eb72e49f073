/*
 * Compresses the bitmap in memory at quality 98 using the given format and returns the bytes as
 * Base64 text. It returns null if anything throws.
 */
@file:JvmName("BitmapKt")

package com.melvetix.common.ext

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * to Base64 Code String
 * @receiver Bitmap
 * @param format CompressFormat
 * @return String?
 */
fun Bitmap.toBase64(format: Bitmap.CompressFormat): String? {
    var localByteArrayOutputStream: ByteArrayOutputStream? = null
    var result: String? = null
    try {
        localByteArrayOutputStream = ByteArrayOutputStream()
        this.compress(format, 98, localByteArrayOutputStream)
        val arrayOfByte = localByteArrayOutputStream.toByteArray()
        localByteArrayOutputStream.flush()
        localByteArrayOutputStream.close()
        // Base64.DEFAULT wraps lines, so long output contains line breaks.
        result = Base64.encodeToString(arrayOfByte, Base64.DEFAULT)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            // This runs again after the close in the try block. It still matters when compress or
            // encoding throws before that close is reached.
            localByteArrayOutputStream?.apply {
                flush()
                close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return result
}
