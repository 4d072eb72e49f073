/*
 * Extension helpers on Context that read device state (network, GPS, app version, screen and bar
 * sizes), convert between dp and px, pack colour values and start system screens for settings, a
 * browser or mail. Each helper stands alone, except statusBarRate, which divides statusBarHeight
 * by the display height from getNoHasVirtualKey.
 */
package com.v6.utils.extFun

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast

/**
 * True only when an active network exists and is both connected and in the CONNECTED state; a
 * missing service or no active network gives false.
 */
val Context.isNetworkAvailable: Boolean
    get() {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.let {
            it.activeNetworkInfo?.let { info ->
                if (info.isConnected && info.state == NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
        }
        return false
    }

val Context.isGpsUsable: Boolean
    get() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

fun Context.toGpsSetting() {
    val intent = Intent()
    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    // The new-task flag lets the settings screen start even when the receiver is not an activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.toAppDetailSetting() {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package URI opens the details screen for this app's own entry.
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

val Context.versionName: String
    get() {
        val packageManager = packageManager
        var packageInfo: PackageInfo?
        var versionName = ""

        // A failed package lookup is printed, and the empty default is returned.
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
            try {
                if (TextUtils.isEmpty(versionName)) {
                    return ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionName
    }

fun Context.openBrowser(url: String) {
    var url = url
    if (!url.startsWith("http")) {
        url = "http://$url"
    }
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startActivity(Intent.createChooser(intent, "Please select a browser."))
}

fun Context.dip2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.0, 10.3 dp gives
    // 21.1, which becomes 21.
    return (dpValue * scale + 0.5f).toInt()
}

fun Context.px2dip(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

fun Context.getColorExt(c: Int): Int {
    return resources.getColor(c)
}

fun Context.getColorExt(r: Int, g: Int, b: Int): Long {
    // Packs opaque ARGB with each channel masked to 8 bits in its slot, so r=0x12, g=0x34 and
    // b=0x56 give 0xFF123456.
    return 0xFF000000L or (r shl 16 and 0xFF0000).toLong() or (g shl 8 and 0x00FF00).toLong() or (b and 0x0000FF).toLong()
}

fun Context.getNoHasVirtualKey(): Int {
    val manager = windowManager
    val display = manager.defaultDisplay
    return display.height
}

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.statusBarHeight(): Int {
    val resources = resources
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(resourceId)
}

fun Context.navigationBarHeight(orientation: Int = Configuration.ORIENTATION_PORTRAIT): Int {
    val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
    val resources = resources
    val id = resources.getIdentifier(if (isPortrait) "navigation_bar_height" else "navigation_bar_height_landscape", "dimen", "android")
    // getIdentifier returns 0 when no such dimension exists, and that case is reported as height
    // 0.
    return if (id > 0) {
        resources.getDimensionPixelSize(id)
    } else 0
}

fun Context.statusBarRate(): Float {
    // For example, a 48 px bar over a 1920 px display gives 0.025.
    return statusBarHeight().toFloat() / getNoHasVirtualKey()
}

fun Context.getBoolean(resId: Int): Boolean {
    return resources.getBoolean(resId)
}

fun Context.sendMail(mEmail: String, mSubject: String, mContent: String) {
    try {
        // A mailto URI on ACTION_SENDTO targets mail apps. Subject and body are added only when
        // they are non-empty, and a failed start shows a toast.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$mEmail")
        if (!TextUtils.isEmpty(mSubject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, mSubject)
        }
        if (!TextUtils.isEmpty(mContent)) {
            intent.putExtra(Intent.EXTRA_TEXT, mContent)
        }
        startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(this,
                "Sorry, Can not found an application support send email on your phone",
                Toast.LENGTH_LONG).show()
        e.printStackTrace()
    }

}
