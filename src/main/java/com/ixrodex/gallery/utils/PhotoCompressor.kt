/*
 * Produces a downscaled, orientation-corrected copy of one image file in a temp directory,
 * optionally re-encoding it at falling JPEG quality until it fits a kilobyte limit. Builder-style
 * setters fill the settings that compress() reads when its Observable is subscribed. compress()
 * then decodes using a sample size from calculateInSampleSize, scales with calculateMatrixScale,
 * rotates from EXIF data and writes the bytes. The work runs on the io scheduler, and the single
 * resulting File is delivered on the main thread.
 */
package com.ixrodex.gallery.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

import com.ixrodex.basic.BusinessApp
import com.melvetix.filebase.storage.External

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlin.math.min

/**
 * 压缩生成图片
 */
class PhotoCompressor(private val sourceFile: File) {
    private var compressFormat: Bitmap.CompressFormat? = null
    /**
     * This is resolved lazily in compress(). Once it is filled from the app's images directory, it
     * stays set for later calls.
     */
    private var tempFilesDirPath: String? = null
    private var targetWidth = 1080
    private var targetHeight = 1980
    private var quality = 95
    /**
     * This is a size limit in kilobytes for the encoded output; zero or a negative value disables
     * the quality-lowering loop.
     */
    private var forcedSize = -1

    fun getForcedSize() = forcedSize

    fun setCompressFormat(compressFormat: Bitmap.CompressFormat?): PhotoCompressor {
        this.compressFormat = compressFormat
        return this
    }

    fun setTargetWidth(targetWidth: Int): PhotoCompressor {
        this.targetWidth = targetWidth
        return this
    }

    fun setTargetHeight(targetHeight: Int): PhotoCompressor {
        this.targetHeight = targetHeight
        return this
    }

    fun setQuality(quality: Int): PhotoCompressor {
        this.quality = quality
        return this
    }

    fun setTempFilesDirPath(tempFilesDirPath: String?) {
        this.tempFilesDirPath = tempFilesDirPath
    }

    fun setForcedSize(forcedSize: Int): PhotoCompressor {
        this.forcedSize = forcedSize
        return this
    }

    fun compress(): Observable<File> {
        return Observable.create<File> { e ->
            if (!sourceFile.exists()) {
                e.onError(Throwable("Can not found the file. do you have the permission to do that?"))
                return@create
            }
            if (null == tempFilesDirPath) {
                // By default this is a "temp" folder under the images directory, with a trailing
                // separator. If no images directory is available the path stays null, and the next
                // check fails the stream.
                tempFilesDirPath = External.Path(BusinessApp.instance()).imagesDir?.let { it.absolutePath + File.separator + "temp" + File.separator }
            }
            if (null == tempFilesDirPath) {
                e.onError(Throwable("Can not find the temp dir. do you have the permission to do that?"))
                return@create
            }
            val tempFilesDir = File(tempFilesDirPath)
            if (!tempFilesDir.exists()) {
                val result = tempFilesDir.mkdirs()
                if (!result) {
                    e.onError(Throwable("Can not create the temp dir. do you have the permission to do that?"))
                    return@create
                }
            }

            var format = compressFormat
            // Without an explicit format, the extension decides: a name whose part after the last
            // dot ends in lowercase "jpg" or "jpeg" gets JPEG, and anything else gets PNG.
            if (null == format) {
                format = Bitmap.CompressFormat.PNG
                val s = sourceFile.name.substring(sourceFile.name.lastIndexOf(".") + 1)
                if (s.endsWith("jpg") or s.endsWith("jpeg")) {
                    format = Bitmap.CompressFormat.JPEG
                }
            }

            // createTempFile adds a unique suffix to the millisecond timestamp and creates the
            // file, so calls in the same millisecond don't collide and the exists check below
            // normally passes.
            val targetFilePath = if (format == Bitmap.CompressFormat.JPEG) {
                File.createTempFile(System.currentTimeMillis().toString(), ".jpg", tempFilesDir).absolutePath
            } else {
                File.createTempFile(System.currentTimeMillis().toString(), ".png", tempFilesDir).absolutePath
            }

            val targetFile = File(targetFilePath)
            if (!targetFile.exists()) {
                val result = targetFile.createNewFile()
                if (!result) {
                    e.onError(Throwable("Can not create the temp photo. do you have the permission to do that?"))
                    return@create
                }
            }

            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(targetFile)

                // An exception from decoding or writing escapes the lambda, reaches subscribers
                // through onError, and the finally block still closes the stream.
                val bitmap = decodeSampledBitmapFromFile(sourceFile, targetWidth, targetHeight)
                val baos = ByteArrayOutputStream()
                var quality = this@PhotoCompressor.quality
                // The first pass uses the chosen format and the set quality. The size check
                // truncates to whole kilobytes, so with forcedSize 200 an output of 205,000 bytes
                // counts as 200 KB and is accepted unchanged.
                bitmap.compress(format, quality, baos)
                // Lower the JPEG quality step by step until the output fits the forced size
                while (getForcedSize() > 0 && (baos.toByteArray().size / 1024 > getForcedSize())) {
                    // quality is a local copy, so later compress() calls start from the set
                    // value. Starting from 95, the loop breaks on reaching 5 and keeps the
                    // quality-10 output.
                    quality -= 5
                    if (quality <= 5) {
                        break
                    }
                    baos.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                }
                baos.close()
                fos!!.write(baos.toByteArray())

                // Once its bytes are in baos, the scaled bitmap is recycled to free its pixels.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            } finally {
                fos?.flush()
                fos?.close()
            }

            e.onNext(targetFile)
            e.onComplete()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }


    /**
     * The first decode, with inJustDecodeBounds, only fills outWidth and outHeight; the second
     * decode loads pixels reduced by the computed sample size.
     */
    private fun decodeSampledBitmapFromFile(imageFile: File, targetWidth: Int, targetHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight)
        options.inJustDecodeBounds = false
        var result = BitmapFactory.decodeFile(imageFile.absolutePath, options)

        //缩放
        val matrix = Matrix()
        // The scale never exceeds 1, so small images are not enlarged. With recorded dimensions of
        // 2000x1000 and targets of 1080x1980, the result is min(1980/1000, 1080/2000) = 0.54.
        val wScale = calculateMatrixScale(targetWidth, targetHeight, options)
        matrix.setScale(wScale, wScale)

        //旋转
        val exifInterface = ExifInterface(imageFile.absolutePath)
        val index = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        // Only the three pure rotations are handled; mirrored EXIF orientations fall through and
        // get scaling alone. postRotate is applied after the scale set above.
        when (index) {
            ExifInterface.ORIENTATION_NORMAL -> {
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        }
        result = Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)
        return result
    }

    private fun calculateMatrixScale(targetWidth: Int, targetHeight: Int, options: BitmapFactory.Options): Float {
        // A zero dimension falls back to the target, which gives a ratio of 1 on that side.
        val mOutHeight = if (0 != options.outHeight) options.outHeight else targetHeight
        val mScaleHeight = targetHeight.toFloat() / mOutHeight
        val mOutWidth = if (0 != options.outWidth) options.outWidth else targetWidth
        val mScaleWidth = targetWidth.toFloat() / mOutWidth
        return min(min(mScaleHeight, mScaleWidth), 1f)
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val it = options
        val height = it.outHeight
        val width = it.outWidth
        var inSampleSize = 1

        // For a 3000-wide, 4000-tall source with a 1080x1980 request, the size rises from 1 to 2,
        // since 4000 ≥ 1980 and 3000 ≥ 1080. It rises from 2 to 3, since 2000 ≥ 1980 and 1500 ≥
        // 1080. At 3, 1333 < 1980 stops the loop, so the result is 3: the first size where either
        // side drops below its target.
        if (height > reqHeight || width > reqWidth) {

            var halfHeight = height
            var halfWidth = width

            // Calculate ratios of height and width to requested height and width
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize++
            }
        }

        return inSampleSize
    }
}
