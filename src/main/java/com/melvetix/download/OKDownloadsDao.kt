package com.melvetix.download

/**
 * Implemented by the hand-written OKDownloadsDao_Impl over the business_downloads table.
 */
interface OKDownloadsDao {
    fun insertOrUpdate(download: OKDownload)

    fun delete(download: OKDownload): Int
}
