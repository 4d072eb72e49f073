package com.melvetix.widget.title

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import com.melvetix.common.ext.TextCase
import com.melvetix.widget.Widget

object TitleGlobal {

    class Configuration(context: Context) {
        private val dm = context.resources.displayMetrics
        var mMainTitleCase: TextCase = TextCase.Customcase
        var mMinorTitleCase: TextCase = TextCase.Customcase
        var mBackgroundRes: Int = 0
        var mMainTitleSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, dm)
        var mMinorTitleSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, dm)
        /** 0 lets TitleBar pick black or white from its background. */
        var mMainTitleColor: Int = 0
        var mMinorTitleColor: Int = 0
        var mMainTitleStyle: Int = Typeface.BOLD
        var mMinorTitleStyle: Int = Typeface.NORMAL
        var isIncludeBackButton: Boolean = true
        var isIncludeDivideLine: Boolean = false
        var mDivideLineHeight: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm).toInt()
        var mDivideLineColor: Int = Color.LTGRAY
        var mMainFont: Int = 0
        var mMinorFont: Int = 0
    }

    private var config: Configuration? = null

    /**
     * Built from the Widget application on first use unless set before.
     */
    val mTitleConfig: Configuration
        get() = config ?: Configuration(Widget.getApplication()).also { config = it }

    fun setTitleConfiguration(configuration: Configuration) {
        config = configuration
    }

    /** Called with the displayed main title each time a TitleBar sets one. */
    val titleChangeListeners = mutableListOf<(String) -> Unit>()

    fun onTitleChange(title: String) {
        titleChangeListeners.toList().forEach { it(title) }
    }
}
