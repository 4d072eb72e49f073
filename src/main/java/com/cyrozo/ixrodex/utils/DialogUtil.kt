package com.cyrozo.ixrodex.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.v6.utils.extFun.onOK

object DialogUtil {
    /** Tells the user a request failed for want of a network. */
    @JvmStatic
    fun showNetErrorDialog(activity: Activity?) {
        activity ?: return
        AlertDialog.Builder(activity).setMessage("Network error, please try again.").onOK().show()
    }
}
