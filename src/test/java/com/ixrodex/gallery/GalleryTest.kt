package com.ixrodex.gallery

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Images
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.Host
import com.ixrodex.R
import com.ixrodex.gallery.editor.PictureEditorActivity
import com.ixrodex.gallery.home.GalleryActivity
import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.gallery.home.adapter.HeaderHolder
import com.melvetix.common.base.BasicActivity
import com.melvetix.resolver.media.BasicMediaEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    class DevicePictures : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(Images.Media._ID, Images.Media.DATA, Images.Media.DISPLAY_NAME, Images.Media.TITLE,
                Images.Media.MIME_TYPE, Images.Media.SIZE, Images.Media.WIDTH, Images.Media.HEIGHT, Images.Media.DATE_ADDED,
                Images.Media.DATE_MODIFIED, Images.Media.BUCKET_ID, Images.Media.BUCKET_DISPLAY_NAME)).apply {
                if (uri.pathSegments.contains("images")) photos.forEachIndexed { i, f ->
                    addRow(arrayOf(i + 1, f.absolutePath, f.name, f.name, "image/jpeg", f.length(), 4, 3,
                        1700000000, 1700000000, "9", f.parentFile!!.name))
                }
            }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            var photos: List<File> = emptyList()
        }
    }

    companion object {
        /** The manifest's FileProvider as a new process has it: its static path cache starts empty. */
        @JvmStatic
        fun fileProvider() {
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            Robolectric.buildContentProvider(FileProvider::class.java)
                .create(ProviderInfo().apply { authority = "com.ixrodex.provider"; grantUriPermissions = true })
        }
    }

    private fun jpeg(file: File, width: Int, height: Int): File {
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean): T? {
        if (type.isInstance(view) && test(type.cast(view)!!)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, test)?.let { return it }
        return null
    }

    @Test
    fun galleryListsDevicePicturesAndReturnsTheChosenOne() {
        val context = RuntimeEnvironment.getApplication()
        DevicePictures.photos = listOf(jpeg(File(context.filesDir, "Camera/hall.jpg"), 4, 3), jpeg(File(context.filesDir, "Camera/desk.jpg"), 4, 3))
        Robolectric.setupContentProvider(DevicePictures::class.java, MediaStore.AUTHORITY)
        Host.grantAll()

        val host = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        var chosen: List<BasicMediaEntity>? = null
        GalleryActivity.start(host, GalleryTypes.PICTURES, 1) { _, entities -> chosen = entities }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(GalleryActivity::class.java.name, started.intent.component!!.className)

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started.intent).setup().get()
        val list = gallery.findViewById<RecyclerView>(R.id.gh_container)
        assertTrue(Host.until { (list.adapter?.itemCount ?: 0) == 3 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(list.findViewHolderForAdapterPosition(0) is HeaderHolder)
        assertEquals("All", gallery.findViewById<TextView>(R.id.gh_title_album_name).text.toString())

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val done = find(gallery.window.decorView, TextView::class.java) { it.text.toString() == "Done (1/1)" }
        assertNotNull(done)
        done!!.performClick()
        assertTrue(gallery.isFinishing)
        val result = shadowOf(gallery)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(host).receiveResult(started.intent, result.resultCode, result.resultIntent)
        assertEquals(listOf("desk.jpg"), chosen!!.map { File(it.data).name })
    }

    @Test
    fun cropSavesTheOutputAtTheAspectRatio() {
        val context = RuntimeEnvironment.getApplication()
        val source = jpeg(File(context.cacheDir, "source.jpg"), 320, 320)
        val output = File(context.cacheDir, "tmp_cropped.jpg").apply { createNewFile() }
        val intent = Intent(context, PictureEditorActivity::class.java)
            .putExtra(PictureEditorActivity.FILE_URI, Uri.fromFile(source))
            .putExtra(PictureEditorActivity.OUT_PUT_URI, Uri.fromFile(output))
            .putExtra(PictureEditorActivity.ASPECT_X, 16)
            .putExtra(PictureEditorActivity.ASPECT_Y, 9)
        val editor = Robolectric.buildActivity(PictureEditorActivity::class.java, intent).setup().get()

        editor.findViewById<View>(R.id.done).performClick()
        assertTrue(Host.until { editor.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val saved = BitmapFactory.decodeFile(output.absolutePath)
        assertNotNull(saved)
        assertEquals(320, saved.width)
        assertEquals(180, saved.height)
    }

    @Test
    fun aCropThatCannotBeSavedIsReportedCanceled() {
        val context = RuntimeEnvironment.getApplication()
        val source = jpeg(File(context.cacheDir, "source.jpg"), 320, 320)
        // A folder as the output: the cropped picture cannot be written there.
        val intent = Intent(context, PictureEditorActivity::class.java)
            .putExtra(PictureEditorActivity.FILE_URI, Uri.fromFile(source))
            .putExtra(PictureEditorActivity.OUT_PUT_URI, Uri.fromFile(context.cacheDir))
        val editor = Robolectric.buildActivity(PictureEditorActivity::class.java, intent).setup().get()

        editor.findViewById<View>(R.id.done).performClick()
        assertTrue(Host.until { editor.isFinishing })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
    }
}
