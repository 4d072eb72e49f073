package com.melvetix.common

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import java.util.Locale

object DeviceUtils {
    @get:JvmName("screenWidth")
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    @get:JvmName("screenHeight")
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    @get:JvmName("statusBarHeight")
    val statusBarHeight: Int
        get() {
            val res = Resources.getSystem()
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

    @get:JvmName("sdkVersion")
    val SDKVersion: Int
        get() = Build.VERSION.SDK_INT

    fun getScreenWidth() = screenWidth

    fun getScreenHeight() = screenHeight

    fun getStatusBarHeight() = statusBarHeight

    fun getSDKVersion() = SDKVersion

    fun getActionBarHeight(context: Context): Int {
        val tv = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
            TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        else 0
    }

    fun getDeviceModel(): String = Build.MODEL ?: ""

    fun getLanguage(): String = Locale.getDefault().language

    fun dpi(): Int = Resources.getSystem().displayMetrics.densityDpi
}
