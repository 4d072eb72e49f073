package com.ixrodex.widget.bulletproof

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A bullet of the given radius, centred on the glyphs of the item's first line, then gapWidth
 * before the text.
 */
class ImprovedBulletSpan(
    private val bulletRadius: Int,
    private val gapWidth: Int,
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val style = p.style
        p.style = Paint.Style.FILL
        val cy = baseline + (p.ascent() + p.descent()) / 2f
        c.drawCircle(x + dir * bulletRadius.toFloat(), cy, bulletRadius.toFloat(), p)
        p.style = style
    }
}
