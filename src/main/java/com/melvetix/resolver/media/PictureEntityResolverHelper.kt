package com.melvetix.resolver.media

import android.database.Cursor
import android.provider.MediaStore

import com.melvetix.common.logger.printInfo

/**
 * Copies the cursor's current row (MediaStore.Images columns, looked up by name) into this entity.
 */
fun PictureEntity.setPictureEntityValues(cursor: Cursor) {
    try {
        this.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))

        this.data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) ?: ""

        this.displayName =
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)) ?: ""

        this.title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE)) ?: ""

        this.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)) ?: ""

        this.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))

        this.width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH))

        this.height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT))

        this.dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))

        this.dateModified =
            cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED))

        this.bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)) ?: ""

        this.bucketDisplayName =
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: ""
    } catch (e: Exception) {
        this.printInfo(e.message.toString())
    }
}
