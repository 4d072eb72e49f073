package com.melvetix.common.ext

import android.content.Context
import android.widget.Toast
import com.melvetix.common.Common

/**
 * Shown only when the common module is configured as debug.
 */
fun Context.debugToast(msg: String) {
    if (Common.mCommonConfiguration.isDebug) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
