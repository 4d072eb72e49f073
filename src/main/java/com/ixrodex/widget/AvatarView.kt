/*
 * A square ImageView with a fixed background that draws mNickname as centred text whenever it has
 * no drawable. onMeasure shrinks both measure specs to the smaller of the two offered sizes.
 * onDraw sizes the text from the view's height. Callers set mNickname and then invalidate so the
 * text is redrawn.
 */
package com.ixrodex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView
import com.ixrodex.R
import com.melvetix.common.ext.color
import kotlin.math.min

class AvatarView : ImageView {
    var mNickname: String = ""
    /**
     * Lazy because it needs context for the theme colour; it falls back to black when context is
     * null.
     */
    private val mNicknamePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = context?.let { ctx ->
                ctx.color(R.color.theme_color_1st)
            } ?: Color.BLACK
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(R.drawable.avatar_background)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Example: a width of 300 and a height of 200 give 200 for both specs, and each spec keeps
        // its own mode.
        val specSize = min(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getSize(widthMeasureSpec))
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(specSize, widthMode)
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(specSize, heightMode)
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            // In the layout editor preview, an empty nickname is replaced with sample initials so
            // the text can be seen.
            if (isInEditMode && mNickname.isEmpty()) {
                mNickname = "AL"
            }
            if (drawable == null) {
                // Example: a height of 100 px gives 40 px text.
                mNicknamePaint.textSize = this@AvatarView.height / 2.5f
                save()
                translate(this@AvatarView.width / 2f, this@AvatarView.height / 2f)
                val textWidth = mNicknamePaint.measureText(mNickname)
                // ascent is negative and descent is positive, so placing the baseline at half the
                // magnitude of their sum below the centre roughly centres the glyphs vertically.
                val textHeight = Math.abs(mNicknamePaint.ascent() + mNicknamePaint.descent())
                drawText(mNickname, -textWidth / 2, textHeight / 2, mNicknamePaint)
                restore()
            }
        }

    }
}
