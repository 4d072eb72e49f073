/*
 * Describes one download request, with its source url, target folder and file, extra data and
 * flags; create() wraps the object in an OKDownloadTask.
 */
package com.melvetix.download

import com.melvetix.filebase.storage.Internal
import java.util.Date
import java.util.HashMap

class OKDownload {
    var id = 0
    var isFinish = false
    var url = ""
    var filename = ""
    /**
     * Falls back to an empty path when Internal gives no download directory.
     */
    var parentPath = Internal().downloadDir?.absolutePath ?: ""
    var additional = ""
    var created = Date()
    var priority = 0
    var header =  HashMap<String, List<String>>()
    var isWifiRequires = false
    /**
     * These two fields have no column in the migration's table.
     */
    var isPassIfAlreadyCompleted = true
    var onCancelIfFileExisted: (() -> Unit)? = null

    companion object {
        const val TABLE_NAME = "business_downloads"
    }

    fun create(): OKDownloadTask {
        return OKDownloadTask(this)
    }
}
