/*
 * Sets up the LinkedIn SDK from AppConfig credentials with a fixed redirect URL, persistence
 * callbacks, an HTTP client carrying a network interceptor, and page and token handlers tied to
 * the calling activity.
 */
@file:JvmName("LoginActivityKt")

package com.ixrodex.user.ui.login

import com.ixrodex.AppConfig
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.social.LinkedinCore

fun BasicActivity.initLinkedinSDK() {
    val linkedinClientId = AppConfig.linkedinClientId
    val linkedinSecretKey = AppConfig.linkedinSecretKey

    val savePersist = SavePersistFunction

    val takePersist = TakePersistFunction

    LinkedinCore.init(
        clientId = linkedinClientId,
        clientSecret = linkedinSecretKey
    ) {
        setRedirectURL("https://redirect.example/")
        buildPersistence(savePersist, takePersist)
        buildHttp {
            addNetworkInterceptor(StethoInterceptor()) //setup chrome debug
        }
        // Hides the activity's loading indicator once each page finishes loading; the page-start
        // and 401 handlers are given the activity itself.
        setOnPageFinished {
            closeLoading()
        }
        setOnPageStart(PageStartHandler(this@initLinkedinSDK))
        setOnToken401(Token401Handler(this@initLinkedinSDK))
    }
}
