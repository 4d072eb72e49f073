package com.cyrozo.ixrodex.http

import com.ixrodex.AppConfig
import okhttp3.Request

/** A request on the app's server: path plus query parameters. */
class CxRequest(path: String) {

    private val url = AppConfig.getUrlBuilder(path)

    fun addQueryParameter(name: String, value: String): CxRequest {
        url.addQueryParameter(name, value)
        return this
    }

    fun generator(): Request.Builder = Request.Builder().url(url.build())
}
