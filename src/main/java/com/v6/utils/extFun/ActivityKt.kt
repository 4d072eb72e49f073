/*
 * Window and system-bar helpers for an Activity, a Google Play services check and a dimmed
 * backdrop for popups. transparentStatusBar overwrites the whole systemUiVisibility value, so
 * calling it after statusBarDarkFont drops the light-status-bar flag, while the reverse order
 * keeps both.
 */
package com.v6.utils.extFun

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Activity.statusBarDarkFont() {
    // OR-ing keeps the flags already set; the light-status-bar flag needs API 23.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.transparentStatusBar() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    // The content is laid out behind the navigation bar, so its bottom padding grows by
    // navigationBarHeight() to keep it clear.
    findViewById<ViewGroup>(android.R.id.content).run {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + navigationBarHeight())
    }
}

fun Activity.checkGooglePlayServices(): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance();
    googleApiAvailability.makeGooglePlayServicesAvailable(this)
    val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
    // Any code but SUCCESS returns false; resolvable codes show the library's error dialog with
    // request code 2404, and the rest show a toast.
    if (resultCode != ConnectionResult.SUCCESS) {
        if (googleApiAvailability.isUserResolvableError(resultCode)) {
            googleApiAvailability.getErrorDialog(this, resultCode, 2404).show()
        } else {
            Toast.makeText(this, "Your device is not supported Notification Push,please install GooglePlayServices", Toast.LENGTH_LONG).show()
            Log.i("gcm", "This device is not supported.")
        }
        return false
    }
    return true
}

fun Activity.popupWithShadow(popupWindow: PopupWindow) {
    val lp = window.getAttributes();
    // Dims the window to 70% opacity; the dismiss listener, which replaces any earlier one,
    // restores it to 1.
    lp.alpha = .7f;
    window.setAttributes(lp);
    popupWindow.setOnDismissListener(PopupWindow.OnDismissListener{
        val lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    })
}
