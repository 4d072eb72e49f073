/*
 * Holds one shared OkHttpClient, built on first use with interceptors, timeouts, a disk cache and
 * debug-only tooling, and turns it into Retrofit services. attchToBuilder swaps that client for a
 * modified copy, and provideApiService reads whichever client is current at call time, so
 * customisation must happen before services are created. CommonApi is a ready-made service for
 * fetching arbitrary URLs as raw bodies or JSON.
 */
package com.melvetix.http

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.melvetix.common.Common
import com.melvetix.common.logger.printInfo
import com.melvetix.filebase.storage.Internal
import com.melvetix.http.interceptor.CacheControlNetworkInterceptor
import com.melvetix.http.interceptor.OfflineNetworkInterceptor

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * HTTP请求helper
 *
 * <p>
 * 提供HTTP请求相关方法和一些默认配置的okhttpClient
 */

object RemoteHelper {

    var mHttpClient: OkHttpClient
        private set

    init {
        val builder = OkHttpClient.Builder()
        defaultConfig(builder)

        mHttpClient = builder.build()
    }

    /**
     * Starts from the current client instead of a fresh builder, so repeated calls stack their
     * changes on the defaults and on earlier attachments; services created before keep the old
     * client.
     */
    fun attchToBuilder(onAttach: (OkHttpClient.Builder) -> Unit) {
        val builder = mHttpClient.newBuilder()
        onAttach(builder)

        mHttpClient = builder.build()
    }

    private fun defaultConfig(builder: OkHttpClient.Builder) {
        with(builder) {
            addNetworkInterceptor(CacheControlNetworkInterceptor())
            addNetworkInterceptor(OfflineNetworkInterceptor())
            val timeout = 60000L
            connectTimeout(timeout, TimeUnit.MILLISECONDS)
            writeTimeout(timeout, TimeUnit.MILLISECONDS)
            readTimeout(timeout, TimeUnit.MILLISECONDS)

            val cacheDir = Internal().cacheDir?.apply {
                path?.printInfo(msg = "=======Creating cache dir======")
            }

            if (cacheDir != null)
                // Cache size is 300 * 1024 * 1024 = 314,572,800 bytes; with no internal cache dir
                // the client runs without a disk cache.
                cache(Cache(cacheDir, 300 * 1024 * 1024))

            if (Common.mCommonConfiguration.isDebug) {
                // 使用Class.forName获取只在debug环境下import了的类，以免影响正式环境
                addInterceptor(Class.forName("okhttp3.logging.HttpLoggingInterceptor").newInstance() as Interceptor)
                // Debug builds need both classes on the classpath, because Class.forName throws if
                // either is absent and RemoteHelper's initialisation then fails.
                addNetworkInterceptor(Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor").newInstance() as Interceptor)
            }
        }
    }

    fun <T> provideApiService(api: Class<T>, baseUrl: String): T {
        return Retrofit.Builder().apply {
            client(mHttpClient)
            baseUrl(baseUrl)
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                    .setLenient()
                    .serializeNulls()
                    .registerTypeAdapter(String::class.java, StringConverter())
                    .create()))
        }.build().create(api)
    }


    /**
     * Builds a new Retrofit service on every call against a fixed base URL.
     */
    fun commonApi(): CommonApi = provideApiService(CommonApi::class.java, "https://tools.example")


    interface CommonApi {
        // @Url supplies the request URL per call; a relative value resolves against the base URL.
        @GET
        fun getUrl(@Url url: String): Single<ResponseBody>

        @GET
        fun getJson(@Url url: String): Single<JsonObject>
    }


}
