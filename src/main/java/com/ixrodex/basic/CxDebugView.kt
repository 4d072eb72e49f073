/*
 * Appends a line to each CxDebugViewDelegate's text view on an activity, then passes that view's
 * whole text to setShareText.
 */
package com.ixrodex.basic

import android.widget.TextView

import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.delegates.AFDelegate

fun BasicActivity.addDebugMsg(msg: String) {
    afDelegates.forEach {
        if (it is CxDebugViewDelegate) {
            it.textView?.append("$msg\n")
            CxDebugViewDelegate.setShareText(it.textView?.text?.toString().toString())
        }
    }
}
