package com.melvetix.common

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvetix.common.ext.isNumeric

/** A url, or a drawable id written as a number. */
fun ImageView.bindImage(url: String?) {
    Glide.with(this).load(if (url.isNumeric()) url!!.toInt() else url).into(this)
}

fun ImageView.bindCycleImage(path: String?) {
    Glide.with(this).load(path).apply(RequestOptions.circleCropTransform()).into(this)
}

/** A url, with a colour resource shown until it loads (or when it fails). */
fun ImageView.bindImageUrl(url: String?, placeholder: Int) {
    Glide.with(this).load(url).apply(RequestOptions.placeholderOf(placeholder).error(placeholder)).into(this)
}
