/*
 * Builds a document-picker intent and turns the picker's result into a local copy. The parser
 * takes the picked URI, then inside an External block reads the file's display name and copies its
 * content into a new file under publicDocumentsDir. It reports the original name and the copy's
 * absolute path through succeeded, or a RuntimeException through error.
 */
package com.ixrodex.utils.ext

import android.content.Intent
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import com.melvetix.common.ext.createFile
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.logger.printInfo
import com.melvetix.filebase.storage.External
import java.io.File
import java.io.FileOutputStream
import org.threeten.bp.ZonedDateTime

/**
 * The type is "application/" plus the argument, e.g. "pdf" gives "application/pdf".
 */
fun docPickerIntent(mineType: String = ""): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
    addCategory(Intent.CATEGORY_OPENABLE)
    type = "application/$mineType"
}

fun Intent.docResultIntentParser(
        activity: FragmentActivity,
        suffix: String = "*",
        succeeded: (String, String) -> Unit,
        error: (Throwable) -> Unit
) {
    val docUrl = data ?: return error(RuntimeException("Result data is null"))

    External("This features need the storage permissions.", {
        "trying to parse the result data".printInfo()

        // A null cursor, no first row or a null name each end the block through error.
        val userOriginFileName = context.contentResolver.query(docUrl, null, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) ?: return@External error(RuntimeException("Can not get the file name."))
            } else null
        } ?: return@External error(RuntimeException("Can not get the file name."))

        "found the doc name is:$userOriginFileName".printInfo()

        context.contentResolver.openInputStream(docUrl)?.use { ip ->
            "creating the temp doc...".printInfo()
            // File(...).name drops any path part of the display name; e.g. "report.pdf" with
            // suffix "pdf" gives ixrodex_report.pdf_<epoch millis>.pdf.
            val file = publicDocumentsDir?.let { d ->
                d.createFile("ixrodex_${File(userOriginFileName).name}_${ZonedDateTime.now().toEpochMilli()}.$suffix")
            }
            if (file != null) {
                FileOutputStream(file).use { op ->
                    ip.copyTo(op)
                }

                succeeded(userOriginFileName, file.absolutePath ?: return@External error(RuntimeException("Can not get the file path.")))
            } else {
                error(RuntimeException("Can not create the temp file."))
            }
        } ?: error(RuntimeException("Can not open the file."))
    }, {
        // The second block passed to External reports the same temp-file error.
        error(RuntimeException("Can not create the temp file."))
    }, activity)
}
