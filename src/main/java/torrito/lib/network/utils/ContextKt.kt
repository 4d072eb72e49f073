/*
 * Context extension helpers. They check network and GPS availability, open the location settings,
 * app details and browser screens, and read the app's version name. Each helper uses only the
 * Context it is called on.
 */
package torrito.lib.network.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils

/**
 * 判读当前手机网络是否可用。
 *
 * @return true 连接可用 , false 连接不可用
 */
fun Context.isNetworkAvailable(): Boolean {
    // If the service is unavailable the cast yields null and the function returns false.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    manager?.activeNetworkInfo?.let {
        // Returns true only when there is an active network that reports both isConnected and
        // state CONNECTED; otherwise it falls through to false.
        if (it.isConnected && it.state == NetworkInfo.State.CONNECTED) return true
    }

    return false
}

/**
 * 判断GPS是否可用。
 *
 * @return true 可用 , false 不可用
 */
fun Context.isGpsUsable() = (this.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: throw TypeCastException("null cannot be cast to non-null type android.location.LocationManager"))
.isProviderEnabled(LocationManager.GPS_PROVIDER)

/**
 * 跳转GPS设置界面。
 */
fun Context.toGpsSetting() {
    val intent = Intent()
    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    // NEW_TASK lets the call work from a non-Activity context, such as an application context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * 跳转应用程序设置界面
 */
fun Context.toAppDetailSetting() {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package URI built from this app's own packageName picks which app's details screen
    // opens.
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

/**
 * 获取版本号
 */
fun Context.getVersionName(): String {
    var versionName = ""
    try {
        // Any lookup failure is printed and leaves versionName as the empty string.
        versionName = packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: Exception) {
        e.printStackTrace()
    }

    try {
        if (TextUtils.isEmpty(versionName)) {
            versionName = ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return versionName
}

/**
 * 打开网页
 *
 * @param url http://或https://
 */
fun Context.openBrowser(url: String) {
    val href = if (url.startsWith("http")) url else "http://$url"

    val uri = Uri.parse(href)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // The chooser shows the app picker on every call instead of reusing a default browser.
    startActivity(Intent.createChooser(intent, "Please select a browser."))
}
