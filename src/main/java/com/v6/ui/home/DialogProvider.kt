package com.v6.ui.home

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ixrodex.palo.R

/** Dialogs the community home shows. */
object DialogProvider {

    /** Tells a guest that the action needs a signed-in user. */
    @JvmStatic
    fun getGuestModePermissionDialog(activity: Activity): AlertDialog = AlertDialog.Builder(activity)
            .setMessage(R.string.v6_guest_mode_permission)
            .setPositiveButton(R.string.btn_dialog_ok, null)
            .create()
}
