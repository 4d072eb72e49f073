package com.melvetix.resolver

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Images
import android.provider.MediaStore.Video
import com.melvetix.resolver.media.BasicMediaEntity
import com.melvetix.resolver.media.PictureEntity
import com.melvetix.resolver.media.VideoEntity
import com.melvetix.resolver.media.getVideoEntityProjection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaResolverTest {

    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            if (uri.pathSegments.contains("images")) {
                MatrixCursor(arrayOf(Images.Media._ID, Images.Media.DATA, Images.Media.DISPLAY_NAME, Images.Media.TITLE,
                    Images.Media.MIME_TYPE, Images.Media.SIZE, Images.Media.WIDTH, Images.Media.HEIGHT, Images.Media.DATE_ADDED,
                    Images.Media.DATE_MODIFIED, Images.Media.BUCKET_ID, Images.Media.BUCKET_DISPLAY_NAME)).apply {
                    addRow(arrayOf(1, photo.absolutePath, "hall.jpg", "hall", "image/jpeg", 3, 640, 480, 1700000000, 1700000001, "9", "Camera"))
                    addRow(arrayOf(2, "/gone/old.jpg", "old.jpg", "old", "image/jpeg", 3, 1, 1, 1600000000, 1600000000, "9", "Camera"))
                }
            } else {
                val columns = getVideoEntityProjection()
                val row = mapOf(Video.Media._ID to 5, Video.Media.DATA to "/sdcard/DCIM/talk.mp4",
                    Video.Media.DISPLAY_NAME to "talk.mp4", Video.Media.DURATION to 420_000L, Video.Media.MIME_TYPE to "video/mp4")
                MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
            }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            lateinit var photo: File
        }
    }

    @Test
    fun picturesOnDiskAndVideosComeBackAndSurviveAnIntentExtra() {
        val context = RuntimeEnvironment.getApplication()
        DeviceMedia.photo = File(context.filesDir, "hall.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)

        val pictures = MediaResolver.queryPictures(context)
        assertEquals(listOf("hall.jpg"), pictures.map { it.displayName })
        assertEquals(640, pictures[0].width)
        assertEquals("Camera", pictures[0].bucketDisplayName)

        val videos = MediaResolver.queryVideos(context)
        assertEquals(1, videos.size)

        // GalleryActivity hands the selection back as a parcelable list extra.
        val selected = arrayListOf<BasicMediaEntity>(pictures[0], videos[0])
        val back = Intent().putParcelableArrayListExtra("data", selected).let {
            val parcel = android.os.Parcel.obtain()
            it.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        }.apply { setExtrasClassLoader(javaClass.classLoader) }.getParcelableArrayListExtra<BasicMediaEntity>("data")!!
        assertTrue(back[0] is PictureEntity)
        assertEquals(DeviceMedia.photo.absolutePath, back[0].data)
        assertTrue(back[1] is VideoEntity)
        assertEquals(420_000L, (back[1] as VideoEntity).duration)
    }
}
