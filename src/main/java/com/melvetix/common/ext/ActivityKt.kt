/*
 * Activity helpers for platform checks and settings navigation. One checks Google Play services
 * and shows the library's error dialog or a toast when they are unavailable. One opens this app's
 * page in system settings and reports the result through a callback. One shows a confirm dialog
 * that leads to the NFC settings screen.
 */
@file:JvmName("ActivityKt")

package com.melvetix.common.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.melvetix.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dialog.CXDialog

/**
 * check if is support GooglePlayServices
 */
fun Activity.checkGooglePlayServices(): Boolean {
    val instance = GoogleApiAvailability.getInstance()
    // The returned task is not awaited, and the status check below reads the current state, so
    // this call can still return false while services are being made available.
    instance.makeGooglePlayServicesAvailable(this)
    val isSupport = instance.isGooglePlayServicesAvailable(this)
    if (ConnectionResult.SUCCESS != isSupport) {
        if (instance.isUserResolvableError(isSupport)) {
            val errorDialog = instance.getErrorDialog(this, isSupport, 2404)
            errorDialog.show()
        } else {
            Toast.makeText(this, "Your device is not supported Notification Push,please install GooglePlayServices", Toast.LENGTH_LONG).show()
        }
        return false
    }
    return true
}

/**
 * Opens this app's details page in the system settings
 */
fun BasicActivity.toOSSettings(onResult: (Int?, Intent?) -> Unit) {
    val mIntent = Intent()
    mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    // The package scheme with this app's package name makes the settings screen show details for
    // this app.
    mIntent.data = Uri.fromParts("package", this.packageName, null)
    this.startActivityForResult(mIntent, 0, onResult)
}

/**
 * When NFC is off, guide the user to open Nfc
 */
fun AppCompatActivity.toNfcSetting(onCancel: () -> Unit = {}) {
    CXDialog(this).title(R.string.app_name)
            .message(R.string.inf_nfc_disabled)
            .onOK {
                it.dismiss()
                val intent = Intent(Settings.ACTION_NFC_SETTINGS)
                startActivity(intent)
            }
            .onCancel {
                it.dismiss()
                // Only the cancel path invokes onCancel. OK dismisses the dialog and opens NFC
                // settings without calling it.
                onCancel()
            }
            .show()
}
