/*
 * Adds standalone extension functions on Context for unit conversion, resource lookups, toasts,
 * connectivity, GPS and NFC checks, settings, mail, browser and dialer intents, version lookup,
 * the clipboard, raw resources and content-provider queries. Each function reads state only from
 * the Context and the system services it is called on. Several wrap their work in try/catch and
 * return an empty or zero default instead of throwing. Content-provider rows pass through
 * Cursor.toJson, which turns each row into a JSON object.
 */
package com.melvetix.common.ext

import android.app.ActivityManager
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.nfc.NfcAdapter
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import android.location.LocationManager

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat

import com.melvetix.R
import com.melvetix.common.Common
import com.melvetix.common.logger.printDebug
import com.melvetix.common.onCancel
import com.melvetix.common.onOK

import java.io.BufferedReader
import java.io.InputStreamReader

import org.json.JSONArray

fun Context.inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View = LayoutInflater.from(this).inflate(resource, root, attachToRoot)

/**
 * The result is truncated toward zero, so 10dp at density 2.75 gives 27.5 and returns 27.
 */
fun Context.dip2px(dpValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    return (dpValue * scale).toInt()
}

/**
 * This is the inverse of dip2px with no rounding, so 27px at density 2.75 gives about 9.82.
 */
fun Context.px2dip(px: Int): Float {
    val scale = this.resources.displayMetrics.density
    return (px / scale)
}

/**
 * scaledDensity includes the user's font-size setting, so this result follows text scaling rather
 * than only the screen density.
 */
fun Context.px2sp(px: Int): Float {
    val spScale = this.resources.displayMetrics.scaledDensity
    return (px / spScale)
}

fun Context.color(c: Int) = resources.getColor(c)
fun Context.string(s: Int) = resources.getString(s) ?: ""
fun Context.string(s: Int, vararg args: String) = resources.getString(s, *args) ?: ""
/**
 * Each Int in args is itself looked up as a string resource, and those texts fill the format
 * placeholders of s.
 */
fun Context.string(s: Int, vararg args: Int) = resources.getString(s, *args.map { string(it) }.toTypedArray()) ?: ""
fun Context.boolean_(b: Int) = resources.getBoolean(b)
fun Context.dimen(d: Int) = resources.getDimensionPixelSize(d)

/**
 * A resource ID shows for the long duration, while the String overload below shows for the short
 * one.
 */
fun Context.toast(id: Int) = Toast.makeText(this, id, Toast.LENGTH_LONG).show()

fun Context.toast(id: String) = Toast.makeText(this, id, Toast.LENGTH_SHORT).show()

fun Context.getWindowManager(): WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Network
 */
fun Context.isNetworkAvailable(): Boolean {
    //检查网络连接状态
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val info = cm?.activeNetworkInfo
    return info?.isConnected ?: false && info?.state == NetworkInfo.State.CONNECTED
}


fun Context.isGpsUsable(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.toGpsSetting() {
    val intent = Intent()
    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    // The new-task flag lets this start from a Context that is not an Activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.toAppDetailSetting() {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package URI makes the settings screen open on this app's own details page.
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

/**
 * Returns an empty string when the package lookup throws or versionName is empty.
 */
fun Context.getVersionName(): String {
    var version = ""
    try {
        val packageManager = packageManager
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        version = packageInfo.versionName
        if (TextUtils.isEmpty(version)) {
            version = ""
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return version
}


/**
 * Returns 0 when the package lookup throws.
 */
fun Context.getVersionCode(): Int {
    var versionCode = 0
    try {
        val packageManager = packageManager
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        versionCode = packageInfo.versionCode
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return versionCode
}

fun Context.sendMail(mEmail: String, mSubject: String, mContent: String) {
    try {
        val intent = Intent(Intent.ACTION_SENDTO)
        // Together with ACTION_SENDTO, the mailto: URI leaves the intent to mail apps. Empty
        // subject or body extras are left out, and any failure, such as no app to handle it, is
        // printed and swallowed.
        intent.data = Uri.parse("mailto:$mEmail")
        if (!TextUtils.isEmpty(mSubject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, mSubject)
        }
        if (!TextUtils.isEmpty(mContent)) {
            intent.putExtra(Intent.EXTRA_TEXT, mContent)
        }
        startActivity(intent)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Context.openBrowser(uri: String) {
    try {
        // Parses intent: scheme strings into a full Intent. Requiring BROWSABLE and clearing
        // component and selector stops the parsed text from aiming at one specific component.
        val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        startActivity(intent)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns the notification state at the moment of the call. When notifications are off it also
 * shows a dialog on the context parameter whose OK opens this app's settings, and the return does
 * not wait for the user's choice.
 */
fun Context.checkSysNotifEnable(context: Context): Boolean {
    val notification = NotificationManagerCompat.from(context.applicationContext)
    val isOpened = notification.areNotificationsEnabled()
    if (!isOpened) AlertDialog.Builder(context)
        .setMessage(R.string.inf_notifications_push_turn_on_tips)
        .onOK {
            val intent = Intent()
            intent.run {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
            context.startActivity(intent)
        }
        .onCancel {}
        .show()

    return isOpened
}

fun Context.readContentProvide2Json(
    uri: Uri,
    selection: String = "",
    selectionArgs: Array<String> = arrayOf(),
    isConfirmDeleted: Boolean = false
): JSONArray {
    var json: JSONArray? = null
    var newSelection = "$selection"
    // Empty selection becomes "deleted != 1"; otherwise it is wrapped and appended, e.g. "a=?"
    // becomes "(a=?) and (deleted != 1)".
    if (isConfirmDeleted) newSelection = (if (selection.isEmpty()) "deleted != 1" else "($selection) and (deleted != 1)")
    val cr = contentResolver
    val cursor = cr.query(
        uri,
        null,
        newSelection,
        selectionArgs,
        null
    )

    if (cursor != null) {
        json = cursor.toJson()
    }

    cursor?.close()
    return json ?: JSONArray()
}

fun Context.isServiceRunning(clazz: Class<out Service>): Boolean {
    val className = clazz.name
    val activityManager =
        this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // At most 100 running services are inspected, and a match is by fully qualified class name.
    val serviceList = activityManager.getRunningServices(100)
    if (serviceList.isEmpty()) {
        return false
    }
    var isServiceRunning = false
    for (serviceInfo in serviceList) {
        val service = serviceInfo.service
        if (service.className == className) {
            isServiceRunning = true
        }
    }
    return isServiceRunning
}

/**
 * Concatenates every line of the raw resource with no line breaks between them. On a read error it
 * shows a toast only when the debug configuration is on, then returns null.
 */
fun Context.raw2Json(resId: Int): String? {
    var data: String? = ""
    try {
        val isr = InputStreamReader(resources.openRawResource(resId))
        val br = BufferedReader(isr)

        br.use {
            do {
                val line = br.readLine()
                line?.also {
                    data += it
                }
            } while (line != null)
        }
    } catch (e: Exception) {
        val msg = e.message ?: "Can not read the raw file!"
        if (Common.mCommonConfiguration.isDebug)
            debugToast(msg)
        e.printStackTrace()
        return null
    }
    val resName = resources.getResourceName(resId)
    printDebug(">>>> $data")
    "Has read the $resName on the Raw dir."
    return data
}

/**
 * Builds an android.resource URI that addresses the resource by numeric ID; the String overload
 * below addresses it by name under raw.
 */
fun Context.raw2Uri(resId: Int): Uri = Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId")

fun Context.raw2Uri(resName: String): Uri = Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/raw/$resName")

fun Context.clipboard(label: String = "Label", content: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    clipboard?.setPrimaryClip(ClipData.newPlainText(label, content))
}

/** Opens the dialer with the given phone number. */
fun Context.dial(phone: String) {
    Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phone")
    }.let {
        startActivity(it)
    }
}

/**
 * 获取NFC硬件适配器
 * null: 不支持NFC
 * @return null则手机不支持NFC
 */
fun Context.getNfcAdapter(): NfcAdapter? = NfcAdapter.getDefaultAdapter(this)

fun Context.isNfcSupport(): Boolean = getNfcAdapter() != null

/**
 * Returns false both when the device has no NFC adapter and when NFC is switched off.
 */
fun Context.isNfcEnable(): Boolean = getNfcAdapter()?.run { isEnabled } ?: false
