/*
 * Builds a map marker for a placemark, labelled with an office name. Glide loads the icon path,
 * scales it to the tag drawable's size and crops it to a circle. Any failure returns the plain tag
 * drawable instead. The callout title falls back to the placemark's type name when the base class
 * supplies none.
 */
package com.ixrodex.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valrorio.meridian.editor.Placemark
import com.valrorio.meridian.maps.Marker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class OfficeMarker(val context: Context, private val officeName: String, val icon: String, private val marker: Placemark) : Marker(marker.x, marker.y) {

    /**
     * The size is decoded as bounds only and cached on first use, the same way as for friend
     * markers.
     */
    private val mOfficialSize: Pair<Int, Int> by lazy {
        BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
            BitmapFactory.decodeResource(context.resources, com.valrorio.meridian.R.drawable.mr_ic_tag, it)
        }.let {
            Pair(it.outWidth, it.outHeight)
        }
    }

    override fun getBitmap(): Bitmap? = bitmapCycleImage(context, icon,0)

    override fun getName(): String = officeName

    override fun getCalloutTitle(): String? {
        // When the base title is null or empty, it is replaced by the placemark's type name.
        return if(super.getCalloutTitle().isNullOrEmpty()){
            marker.typeName
        }else{
            super.getCalloutTitle()
        }
    }

    fun bitmapCycleImage(context: Context, path: String?, placeholder: Int): Bitmap {
        return try {
            Glide.with(context)
            .asBitmap()
            .load(path)
            .apply(RequestOptions().override(mOfficialSize.first, mOfficialSize.second).centerCrop().circleCrop().placeholder(placeholder))
            .submit()
            .get()
        } catch (e: Exception) {
            // Any exception, including interruption of the blocking get, returns the tag drawable
            // at its natural size, without a circle crop.
            BitmapFactory.decodeResource(context.resources, com.valrorio.meridian.R.drawable.mr_ic_tag)
        }
    }
}
