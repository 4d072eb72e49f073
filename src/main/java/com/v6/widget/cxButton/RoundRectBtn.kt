package com.v6.widget.cxButton

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cyrozo.ixrodex.R

/**
 * A text button drawn as a filled rounded rectangle.
 */
open class RoundRectBtn @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        isClickable = true
        if (background == null) {
            background = GradientDrawable().apply {
                cornerRadius = 8 * resources.displayMetrics.density
                setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        }
    }

    fun name(name: String) {
        text = name
    }
}
