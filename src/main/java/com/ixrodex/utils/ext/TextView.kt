/*
 * TextView helpers that hide empty text, re-case the shown text through String.updateCase, block
 * the selection menu, and read and then empty the clipboard.
 */
package com.ixrodex.utils.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.melvetix.common.ext.TextCase
import com.melvetix.common.ext.gone

fun TextView.setTextOrGone(text: String?, vararg addition: Boolean) {
    // The flag is true when text is null or empty or any extra flag is false; for example,
    // setTextOrGone("hi", true, false) passes true.
    gone(text.isNullOrEmpty() || addition.any { !it })
    // Text is set even when the view is hidden, and null becomes an empty string.
    setText(text ?: "")
}

fun TextView.updateCase(case: TextCase) {
    text = this.text.toString().updateCase(case)
}

fun TextView.disableCopyPaste() {
    isLongClickable = false
    setTextIsSelectable(false)
    customSelectionActionModeCallback = object : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            // Returning false stops the selection action mode from starting, so no copy or paste
            // menu appears.
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }
}

// Reads the clipboard text and clears the clipboard afterwards
fun Activity.primaryClip(): CharSequence {
    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    var paste: CharSequence? = ""
    if (cmb.hasPrimaryClip()) {
        val item = cmb.primaryClip?.getItemAt(0)
        paste = item?.text
        // The clip is replaced with an empty plain-text clip rather than removed.
        cmb.primaryClip = ClipData.newPlainText("", "")
        paste = paste ?: ""
    }
    return paste ?: ""
}
