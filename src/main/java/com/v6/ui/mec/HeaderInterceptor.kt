/*
 * Stamps every outgoing request with client headers (app version, OS, SDK level, device model,
 * language, system time zone and, when signed in, the user's token) and passes the rebuilt request
 * on.
 */
package com.v6.ui.mec

import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.DeviceUtils
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import org.threeten.bp.ZoneId

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headersBuilder = Headers.Builder()
            .add("cx_version", "v7.1.47")
            .add("cx_version_code", "64617")
            .add("cx_device_os", "Android")
            .add("cx_device_version", DeviceUtils.SDKVersion.toString())
            .add("cx_device_type", DeviceUtils.getDeviceModel())

        // No user means no cx_token header.
        GlobalHelper.user?.let {
            headersBuilder.add("cx_token", it.token)
        }

        headersBuilder
            .add("cx_language", DeviceUtils.getLanguage())
            .add("cx_timezone", ZoneId.systemDefault().id)

        // Caller headers come after these, and Headers.Builder keeps duplicates, so a repeated
        // name is sent twice.
        headersBuilder.addAll(request.headers)

        val compressedRequest = request.newBuilder()
            .headers(headersBuilder.build())
            .build()

        return chain.proceed(compressedRequest)
    }
}
