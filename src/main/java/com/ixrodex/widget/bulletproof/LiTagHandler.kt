/*
 * Turns li tags met during Html.fromHtml into BulletSpan ranges and, when body closes, squeezes
 * blank lines out of the output. An opening li drops a zero-length Bullet marker at the current
 * end. The matching close ends the item with a newline and turns that marker into a BulletSpan
 * over the item's text.
 */
package com.ixrodex.widget.bulletproof

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

class LiTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag == "body") {
            if (!opening) {
                replaceNN(output)
            }
        } else if (tag == "li" && opening) {
            output.setSpan(Bullet(), output.length, output.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (tag == "li" && !opening) {
            output.append("\n")
            // The last marker returned is taken as the item being closed.
            val bullets = output.getSpans(0, output.length, Bullet::class.java)
            val bullet =
                if (bullets.isNotEmpty()) {
                    bullets.last()
                } else {
                    null
                }
            if (bullet != null) {
                val start = output.getSpanStart(bullet)
                output.removeSpan(bullet)
                if (start != output.length) {
                    output.setSpan(
                        BulletSpan(),
                        start,
                        output.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    private fun replaceNN(output: Editable) {
        // Each pass folds one pair into a single newline and then recurses until no pair is left,
        // e.g. a\n\n\nb becomes a\n\nb and then a\nb.
        val found = output.indexOf("\n\n",)
        if (found != -1) {
            output.replace(found, found + "\n\n".length, "\n")
            replaceNN(output)
        }
    }

    class Bullet
}
