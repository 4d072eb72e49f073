package com.v6.ui.podcast.ui.download

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A playlist row's download button; it keeps the address of the episode it downloads. */
class DownloaderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatImageView(context, attrs) {

    private var url: String? = null

    fun setUrl(url: String?) {
        this.url = url
    }
}
