package com.melvetix.resolver

import android.content.Context
import android.provider.MediaStore
import com.melvetix.resolver.media.PictureEntity
import com.melvetix.resolver.media.VideoEntity
import com.melvetix.resolver.media.setPictureEntityValues
import com.melvetix.resolver.media.setVideoEntityValues
import java.io.File

/**
 *   媒体数据访问器
 */
object MediaResolver {

    /**
     *    返回所有资源 [PictureEntity]
     */
    fun queryPictures(mContext: Context): ArrayList<PictureEntity> {
        val _results = arrayListOf<PictureEntity>()

        // A null projection returns every column, so the setter can read whatever it needs. Rows
        // come newest first by DATE_ADDED.
        val _cursor = mContext.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "${MediaStore.Images.ImageColumns.DATE_ADDED} desc")

        // A null cursor gives an empty list.
        _cursor?.let {
            while (_cursor.moveToNext()) {
                val _entity = PictureEntity()
                _entity.setPictureEntityValues(_cursor)
                // Rows whose file path is not on disk are dropped, so the list can be shorter than
                // the cursor.
                if (File(_entity.data).exists()) {
                    _results.add(_entity)
                }
            }
            it.close()
        }

        return _results
    }

    /**
     *    返回所有资源 [VideoEntity]
     */
    fun queryVideos(mContext: Context): ArrayList<VideoEntity> {
        val _results = arrayListOf<VideoEntity>()

        val _cursor = mContext.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "${MediaStore.Images.ImageColumns.DATE_ADDED} desc")

        _cursor?.let {
            while (_cursor.moveToNext()) {
                val _entity = VideoEntity()
                _entity.setVideoEntityValues(_cursor)
                // Every row is kept here, whether or not its file exists.
                _results.add(_entity)
            }
            it.close()
        }

        return _results
    }

}
