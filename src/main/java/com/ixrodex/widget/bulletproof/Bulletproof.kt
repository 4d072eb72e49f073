/*
 * Renders an HTML string into this TextView by parsing it with LiTagHandler, then swapping every
 * BulletSpan in the result for an ImprovedBulletSpan that covers the same range, so list items get
 * the custom bullet.
 */
package com.ixrodex.widget.bulletproof

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.TextView
import com.melvetix.widget.dsl.dip

fun TextView.bulletproof(html: String) {
    // API 24 and later take the extra flags argument, and FROM_HTML_MODE_LEGACY keeps the older
    // parsing mode.
    val spanned = if (Build.VERSION.SDK_INT >= 24) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, LiTagHandler())
    } else {
        Html.fromHtml(html, null, LiTagHandler())
    }
    val formatted = SpannableStringBuilder(spanned)
    val spans = formatted.getSpans(0, formatted.length, BulletSpan::class.java)
    for (span in spans) {
        val start = formatted.getSpanStart(span)
        val end = formatted.getSpanEnd(span)

        formatted.removeSpan(span)
        formatted.setSpan(
            ImprovedBulletSpan(dip(2), dip(6)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    text = formatted
}
