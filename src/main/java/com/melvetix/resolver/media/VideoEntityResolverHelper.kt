/*
 * Copies one MediaStore video row into a VideoEntity and builds the column list for the query that
 * yields such rows. getVideoEntityProjection names the same 26 columns that setVideoEntityValues
 * reads. The setter looks each column up by name, so the projection's order does not matter. The
 * caller must move the cursor onto a row first, because only the current row is read.
 */
package com.melvetix.resolver.media

import android.database.Cursor
import android.provider.MediaStore

import com.melvetix.common.logger.printInfo

/**
 * Assigns one field per column in the order written. A text column holding SQL NULL becomes an
 * empty string through the elvis fallback; numeric reads have no such fallback and keep whatever
 * the cursor returns.
 */
fun VideoEntity.setVideoEntityValues(cursor: Cursor) {
    // A failure on any read ends the whole block. Fields set before it keep their new values and
    // later ones keep their earlier values, so a partly filled entity comes back with only the log
    // as a sign.
    try {
        //赋值
        this.album = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.ALBUM)) ?: ""

        this.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.ARTIST)) ?: ""

        this.bookmark = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.BOOKMARK))

        this.bucketDisplayName =
                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                    ?: ""

        this.bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)) ?: ""

        this.category = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.CATEGORY)) ?: ""

        this.dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN))

        this.description =
                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DESCRIPTION)) ?: ""

        this.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))

        this.isPrivate = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.IS_PRIVATE))

        this.language = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.LANGUAGE)) ?: ""

        this.latitude = cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.Media.LATITUDE))

        this.longitude = cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.Media.LONGITUDE))

        this.miniThumbMagic =
                cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.MINI_THUMB_MAGIC))

        this.resolution =
                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION)) ?: ""

        this.tags = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TAGS)) ?: ""

        this.height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT))

        this.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
            ?: ""

        this.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))

        this.title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE)) ?: ""

        this.width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH))

        // Because id is read after the 21 type-specific columns, an exception on any of them
        // leaves id at its previous value.
        this.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))

        this.dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))

        this.dateModified =
                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))

        this.data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)) ?: ""

        this.displayName =
            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)) ?: ""

    } catch (e: Exception) {
        // Only the message is logged. A null message prints as the text "null", because toString
        // is applied to the nullable value.
        this.printInfo(e.message.toString())
    }
}

/**
 * A new array is built on every call. Keep it in step with the setter above: a column read there
 * but left out here makes getColumnIndex return -1 for that name.
 */
fun getVideoEntityProjection(): Array<String> = arrayOf(
    MediaStore.Video.VideoColumns.ALBUM, // 专辑
    MediaStore.Video.VideoColumns.ARTIST, // 艺术家
    MediaStore.Video.VideoColumns.BOOKMARK, // 上次播放进度
    MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, // 文件夹名
    MediaStore.Video.VideoColumns.BUCKET_ID, // 文件夹id
    MediaStore.Video.VideoColumns.CATEGORY, // 分类
    MediaStore.Video.VideoColumns.DATE_TAKEN, // 拍摄日期
    MediaStore.Video.VideoColumns.DESCRIPTION,
    MediaStore.Video.VideoColumns.DURATION,
    MediaStore.Video.VideoColumns.IS_PRIVATE, // 是否公开
    MediaStore.Video.VideoColumns.LANGUAGE, // 语言
    MediaStore.Video.VideoColumns.LATITUDE,
    MediaStore.Video.VideoColumns.LONGITUDE,
    MediaStore.Video.VideoColumns.MINI_THUMB_MAGIC,
    MediaStore.Video.VideoColumns.RESOLUTION, // 分辨率
    MediaStore.Video.VideoColumns.TAGS,
    MediaStore.Video.VideoColumns.HEIGHT,
    MediaStore.Video.VideoColumns.MIME_TYPE,
    MediaStore.Video.VideoColumns.SIZE, // 文件大小
    MediaStore.Video.VideoColumns.TITLE,
    MediaStore.Video.VideoColumns.WIDTH,

    // 通用
    MediaStore.Video.VideoColumns._ID, // id
    MediaStore.Video.VideoColumns.DATE_ADDED, // 添加日期
    MediaStore.Video.VideoColumns.DATE_MODIFIED, // 修改日期
    MediaStore.Video.VideoColumns.DATA, // 文件路径
    MediaStore.Video.VideoColumns.DISPLAY_NAME
)
