/*
 * Rewrites a string's letter case according to the chosen TextCase.
 */
package com.ixrodex.utils.ext

import com.melvetix.common.ext.TextCase
import com.melvetix.common.ext.toUpperCase

fun String.updateCase(case: TextCase): String {
    var name = this
    when (case) {
        TextCase.Uppercase -> {
            name = name.toUpperCase()
        }
        TextCase.Lowercase -> {
            name = name.toLowerCase()
        }
        TextCase.Firstcase -> {
            name = name.toUpperCase(0, 1)
        }
        TextCase.Titlecase -> {
            // Splits on single spaces only, so a double space yields an empty word and the spacing
            // survives the join.
            name = name.split(" ").joinToString(" ") { it.toUpperCase(0, 1) }
        }
        TextCase.Customcase -> {
            name
        }
    }
    return name
}
