package com.ixrodex.widget.itemtouch

/** A row whose front view slides aside to reveal actions this wide. */
interface Extension {
    val actionWidth: Float
}
