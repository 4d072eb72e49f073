package com.v6.widget.title

import android.content.Context
import android.util.AttributeSet

/** The title bar with titles set as text. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        com.melvetix.widget.title.TitleBar(context, attrs) {

    fun setMainTitle(title: String) {
        mMainTitle = title
    }

    fun setMinorTitle(title: String) {
        mMinorTitle = title
    }
}
