package com.ixrodex.news.ui.post

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.gallery.utils.PhotoCompressor
import com.ixrodex.news.source.remote.PostApi
import com.ixrodex.news.ui.post.popup.Aspec
import com.ixrodex.news.ui.post.popup.PhotosVideosSelector
import com.ixrodex.palo.R
import com.melvetix.common.base.BasicFragment
import io.reactivex.Observable
import java.io.File

/**
 * The post composer: text and an optional photo (picked and cropped 16:9, sent as base64 JPEG
 * compressed to 900x600 and 256 KB); then closes its screen with RESULT_OK. A post needs one of them.
 */
class PostFragment : BasicFragment() {

    private val mPostApi by lazy { PostApi() }
    private var mPhoto: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.news_post_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = view.findViewById<EditText>(R.id.news_post_content)
        val photo = view.findViewById<ImageView>(R.id.news_post_photo)
        photo.setOnClickListener {
            hideSoftInput()
            PhotosVideosSelector.selectPostPhotos(basicActivity, GalleryTypes.PICTURES, Aspec(16, 9)) {
                mPhoto = it.second
                photo.setImageBitmap(BitmapFactory.decodeFile(it.second.absolutePath))
            }
        }
        view.findViewById<View>(R.id.news_post_send).setOnClickListener {
            val text = content.text.toString().trim()
            val picked = mPhoto?.takeIf { it.exists() }
            if (text.isEmpty() && picked == null) {
                toast("Need to upload photo or some descriptions. Thank you. ")
                return@setOnClickListener
            }
            val image = if (picked == null) Observable.just("") else PhotoCompressor(picked)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG).setTargetWidth(900).setTargetHeight(600).setForcedSize(256)
                    .compress().map { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
            addDisposable(image.flatMapSingle { mPostApi.post(text, it) }.subscribe({ posted ->
                if (posted) activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else toast("Post failed. Please try again. ")
            }, {
                it.printStackTrace()
                toast("Post failed. Please try again. ")
            }))
        }
    }

    companion object {
        fun instance() = PostFragment()
    }
}
