package com.cyrozo.ixrodex.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.v6.utils.extFun.onOK

object DialogUtil {
    /** Tells the user a request failed for want of a network. */
    @JvmStatic
    fun showNetErrorDialog(activity: Activity?) {
        activity ?: return
        AlertDialog.Builder(activity).setMessage("Network error, please try again.").onOK().show()
    }

    /** A notice with one OK button; onOK runs when it is tapped. */
    @JvmStatic
    fun showOKDialog(context: Context, title: String?, message: String?, onOK: (() -> Unit)?) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).onOK { onOK?.invoke() }.show()
    }
}
