/*
 * Returns the dialog window's root view when it is a ViewGroup, otherwise null.
 */
package com.ixrodex.utils.ext

import android.app.Dialog
import android.view.ViewGroup

fun Dialog.containerView(): ViewGroup? {
    val root = this.window?.decorView?.rootView
    return when (root) {
        is ViewGroup -> root
        else -> null
    }
}
