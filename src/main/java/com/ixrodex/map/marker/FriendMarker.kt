/*
 * Builds the map marker image for a shared-location friend, placed at the friend's location
 * coordinates. Every bitmap is sized to the tag drawable's dimensions, which are measured once and
 * then cached. With a photo URL, Glide loads the photo, center-crops it and cuts it to a circle.
 * Without a URL, or when loading fails, the name is drawn centred on a scaled avatar background.
 * Both the marker name and the callout title are the friend's full name.
 */
package com.ixrodex.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import java.util.concurrent.ExecutionException
import com.valrorio.meridian.locationsharing.Friend
import com.valrorio.meridian.maps.Marker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixrodex.R
import com.melvetix.common.ext.color
import kotlin.math.abs

class FriendMarker(val context: Context, val friend: Friend) : Marker(friend.location.x.toFloat(), friend.location.y.toFloat()) {
    /**
     * Only the bounds are decoded, so no pixel buffer is allocated. outWidth and outHeight give
     * the tag icon's size, which is computed on first use and reused for every later bitmap.
     */
    private val mOfficialSize: Pair<Int, Int> by lazy {
        BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
            BitmapFactory.decodeResource(context.resources, com.valrorio.meridian.R.drawable.mr_ic_tag, it)
        }.let {
            Pair(it.outWidth, it.outHeight)
        }
    }

    override fun getBitmap(): Bitmap? = bitmapCycleImage(context, friend.photoUrl, 0)
    override fun getName(): String = friend.fullName
    override fun getCalloutTitle(): String = friend.fullName

    fun bitmapCycleImage(context: Context, path: String?, placeholder: Int): Bitmap {
        return if (path == null) {
            // Without a photo, draw the first and last word of the name onto the default avatar
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(context.resources, R.drawable.avatar_background),
                mOfficialSize.first,
                mOfficialSize.second,
                true
            ).apply {
                // For example, "Ana Maria Lopez" gives "AnaLopez". A one-word name such as "Ana"
                // gives "AnaAna", because the first and last elements are the same. An empty name
                // splits to [""] and draws nothing.
                val name = getName().split(" ").let{ "${it.firstOrNull() ?: ""}${it.lastOrNull() ?: ""}" }
                val canvas = Canvas(this)
                canvas.save()
                val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.color = context.color(R.color.theme_color_1st)
                    // The text size is 40% of the bitmap height, so a 100 px tall tag gives 40 px
                    // text.
                    textSize = mOfficialSize.second /2.5f
                }
                // After moving the origin to the centre, an x of minus half the text width centres
                // the text horizontally. Because ascent is negative and descent positive, a y of
                // half of |ascent + descent| places the baseline so the glyphs sit vertically
                // centred. save and restore bracket this translation.
                canvas.translate(width/2f, height/2f)
                canvas.drawText(name, -textPaint.measureText(name) / 2, abs(textPaint.ascent() + textPaint.descent()) / 2, textPaint)
                canvas.restore()
            }
        } else {
            // submit().get() blocks until the image is loaded. Glide rejects this call on the main
            // thread, so getBitmap must run off it.
            // If the photo cannot be loaded, the name avatar is drawn instead.
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(RequestOptions().override(mOfficialSize.first, mOfficialSize.second).centerCrop().circleCrop().placeholder(placeholder))
                    .submit()
                    .get()
            } catch (e: ExecutionException) {
                // Only ExecutionException takes this fallback. The recursive call passes a null
                // path, so it always ends in the drawing branch and cannot loop.
                bitmapCycleImage(context, null, placeholder)
            }
        }
    }
}
