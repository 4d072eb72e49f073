package com.melvetix.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the cache keep a response for a minute when the server sends no Cache-Control.
 */
class CacheControlNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.header("Cache-Control") != null) return response
        return response.newBuilder().header("Cache-Control", "public, max-age=60").removeHeader("Pragma").build()
    }
}
