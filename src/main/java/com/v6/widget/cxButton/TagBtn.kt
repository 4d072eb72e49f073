package com.v6.widget.cxButton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A tag label on a rounded block of the tag's colour; faded while not selected. */
class TagBtn(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    fun bindData(tag: String?, color: String?, selected: Boolean) {
        text = tag
        background = GradientDrawable().apply {
            cornerRadius = 4 * resources.displayMetrics.density
            setColor(try { Color.parseColor(color) } catch (e: Exception) { Color.GRAY })
        }
        isSelected = selected
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        alpha = if (selected) 1f else 0.5f
    }
}
