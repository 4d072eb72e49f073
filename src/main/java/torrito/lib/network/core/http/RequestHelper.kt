/*
 * Assembles OkHttp requests from a URL builder. The constructor adds app and OS headers, and
 * callers chain extra headers and query parameters. builderWithMode applies a cache mode and
 * returns the one Request.Builder the helper keeps, so repeated calls mutate the same object.
 */
package torrito.lib.network.core.http

import android.content.pm.PackageManager

import torrito.lib.network.NetworkUtils
import torrito.lib.network.utils.isNetworkAvailable

import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request

class RequestHelper(private val httpUrlBder: HttpUrl.Builder) {
    companion object {

        /**
         * Mode codes are only compared for equality in setupConnectMode, and any unmatched value
         * falls to FORCE_NETWORK.
         */
        val ONLY_CACHED = 0
        var ONLY_NETWORK = 0xffffff
            private set
        var CACHED_ELSE_NETWORK = 0xff0100
            private set
        var NETWORK_ELSE_CACHED = 0xdff
            private set
    }

    /**
     * Declared above init so both builders exist before init fills them.
     */
    private val reqBder = Request.Builder()
    private val headerBder = Headers.Builder()

    init {
        setupDefaultHeader(headerBder)
        setupReqtBder(reqBder)
    }

    /**
     * A failed package lookup is caught and printed, and the OS headers after the try are still
     * added.
     */
    protected fun setupDefaultHeader(headerBder: Headers.Builder) {
        val application = NetworkUtils.instance().application()
        val packageManager = application.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
            headerBder.add("versionName", packageInfo.versionName.toString())
            headerBder.add("versionCode", "${packageInfo.versionCode}")
            headerBder.add("packageName", packageInfo.packageName.toString())
            val labelRes = packageInfo.applicationInfo.labelRes
            val res = application.resources
            val label = if (labelRes != 0) res.getString(labelRes)
                        else packageManager.getApplicationLabel(packageInfo.applicationInfo).toString()
            headerBder.add("ApplicationName", label)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        headerBder.add("OS-Name", "Android")
        headerBder.add("OS-Code", "${android.os.Build.VERSION.SDK_INT}")
    }

    private fun setupConnectMode(connectMode: Int) {
        if (connectMode == ONLY_NETWORK) {
            reqBder.cacheControl(CacheControl.FORCE_NETWORK)
        } else if (connectMode == ONLY_CACHED) {
            reqBder.cacheControl(CacheControl.FORCE_CACHE)
        } else if (connectMode == CACHED_ELSE_NETWORK) {
            // Accepts cached responses up to two days old, or stale by up to two days.
            reqBder.cacheControl(CacheControl.Builder().apply {
                this.maxAge(2, TimeUnit.DAYS)
                this.maxStale(2, TimeUnit.DAYS)
            }.build())

        } else if (connectMode == NETWORK_ELSE_CACHED) {
            // Fall back to the cache only when there is no network
            if (!NetworkUtils.instance().application().isNetworkAvailable()) {
                // When the network is up, nothing is set here, so reqBder keeps any cache control
                // from an earlier call.
                reqBder.cacheControl(CacheControl.FORCE_CACHE)
            }
        } else {
            reqBder.cacheControl(CacheControl.FORCE_NETWORK)
        }
    }

    fun addHeader(name: String, value: String): RequestHelper {
        // Headers.Builder.add appends, so a repeated name gives several values instead of
        // replacing the old one.
        headerBder.add(name, value)
        return this
    }

    fun addQueryParam(key: String, value: String): RequestHelper {
        httpUrlBder.addQueryParameter(key, value)
        return this
    }

    fun builder(): Request.Builder {
        return builderWithMode(ONLY_NETWORK)
    }

    /**
     * Each call rebuilds the URL from httpUrlBder and returns the same reqBder. Headers or query
     * params added later show up only after this is called again.
     */
    fun builderWithMode(connectMode: Int): Request.Builder {
        setupConnectMode(connectMode)
        val url = httpUrlBder.build()
        return reqBder.headers(headerBder.build()).url(url)
    }

    /**
     * Runs from init after the default headers. Its body is empty, so reqBder is left unchanged.
     */
    protected fun setupReqtBder(reqtBder: Request.Builder) {

    }
}
