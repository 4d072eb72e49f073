package com.melvetix.http.interceptor

import com.melvetix.Infrastructure
import com.melvetix.common.ext.isNetworkAvailable
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network the request is answered from the cache.
 */
class OfflineNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (Infrastructure.getApplication().isNetworkAvailable()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
    }
}
