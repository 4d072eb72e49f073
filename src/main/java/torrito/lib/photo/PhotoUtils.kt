package torrito.lib.photo

import android.graphics.BitmapFactory
import java.io.File

object PhotoUtils {

    /**
     * Width over height of the image in file; 0.0 when it is missing or no image.
     */
    fun getPhotoRatio(file: File?): Double {
        if (file == null || !file.exists()) return 0.0
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return 0.0
        return options.outWidth.toDouble() / options.outHeight
    }
}
