package com.ixrodex.news.ui.post.popup

import android.app.Activity
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.Host
import com.ixrodex.R
import com.ixrodex.gallery.GalleryTest
import com.ixrodex.gallery.editor.PictureEditorActivity
import com.ixrodex.gallery.home.GalleryActivity
import com.ixrodex.gallery.home.GalleryTypes
import com.melvetix.common.base.BasicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A post's picture: chosen in the gallery, compressed, cropped to the post's aspect ratio. */
@RunWith(RobolectricTestRunner::class)
class PhotosVideosSelectorTest {

    private fun doneButton(view: View): TextView? {
        if (view is TextView && view.text.startsWith("Done (")) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) doneButton(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aGalleryPictureComesBackCroppedForThePost() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.filesDir, "Camera/hall.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        GalleryTest.DevicePictures.photos = listOf(photo)
        Robolectric.setupContentProvider(GalleryTest.DevicePictures::class.java, MediaStore.AUTHORITY)
        GalleryTest.fileProvider()
        Host.grantAll()

        val host = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        var result: Pair<GalleryTypes, File>? = null
        PhotosVideosSelector.selectPostPhotos(host, GalleryTypes.PICTURES_VIDEOS, Aspec(16, 9)) { result = it }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Select photo or video", sheet.findViewById<TextView>(R.id.news_post_select_photos).text.toString())
        sheet.findViewById<TextView>(R.id.news_post_select_photos).performClick()
        assertTrue(!sheet.isShowing)

        val toGallery = shadowOf(host).nextStartedActivityForResult
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, toGallery.intent).setup().get()
        val list = gallery.findViewById<RecyclerView>(R.id.gh_container)
        assertTrue(Host.until { (list.adapter?.itemCount ?: 0) == 2 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        doneButton(gallery.window.decorView)!!.performClick()
        shadowOf(host).receiveResult(toGallery.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)

        assertTrue(Host.until { shadowOf(host).peekNextStartedActivityForResult() != null })
        val toEditor = shadowOf(host).nextStartedActivityForResult
        assertEquals(PictureEditorActivity::class.java.name, toEditor.intent.component!!.className)
        val editor = Robolectric.buildActivity(PictureEditorActivity::class.java, toEditor.intent).setup().get()
        editor.findViewById<View>(R.id.done).performClick()
        assertTrue(Host.until { editor.isFinishing })
        shadowOf(host).receiveResult(toEditor.intent, Activity.RESULT_OK, null)

        assertEquals(GalleryTypes.PICTURES, result!!.first)
        // The editor's output next to the compressed copy, not the gallery file itself.
        val cropped = result!!.second
        assertTrue(cropped.name.startsWith("tmp_"))
        assertEquals(toEditor.intent.getParcelableExtra<android.net.Uri>(PictureEditorActivity.OUT_PUT_URI)!!.path, cropped.absolutePath)
        assertEquals(16, toEditor.intent.getIntExtra(PictureEditorActivity.ASPECT_X, 0))
        assertEquals(9, toEditor.intent.getIntExtra(PictureEditorActivity.ASPECT_Y, 0))
    }
}
