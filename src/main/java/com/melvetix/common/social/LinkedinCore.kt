// Sign-in service stand-in: LinkedIn sign-in (web-view OAuth) is not rebuilt; signIn says it is not available here.
package com.melvetix.common.social

import android.app.AlertDialog
import android.content.Context
import okhttp3.OkHttpClient

/** The LinkedIn client: settings given once by init; no LinkedIn account is ever signed in. */
object LinkedinCore {

    private var builder = Builder("", "")

    fun init(clientId: String, clientSecret: String, block: Builder.() -> Unit) {
        builder = Builder(clientId, clientSecret).apply(block)
    }

    fun signIn(context: Context) {
        AlertDialog.Builder(context)
                .setMessage("LinkedIn sign-in is not available here.")
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    class Builder(val clientId: String, val clientSecret: String) {
        private var redirect = ""
        private var save: (String) -> Unit = {}
        private var take: () -> String? = { null }
        private val http = OkHttpClient.Builder()
        private var pageStart: (String) -> Unit = {}
        private var pageFinished: (String) -> Unit = {}
        private var token401: () -> Unit = {}

        fun setRedirectURL(url: String) {
            redirect = url
        }

        fun buildPersistence(save: (String) -> Unit, take: () -> String?) {
            this.save = save
            this.take = take
        }

        fun buildHttp(block: OkHttpClient.Builder.() -> Unit) {
            http.block()
        }

        fun setOnPageStart(handler: (String) -> Unit) {
            pageStart = handler
        }

        fun setOnPageFinished(handler: (String) -> Unit) {
            pageFinished = handler
        }

        fun setOnToken401(handler: () -> Unit) {
            token401 = handler
        }
    }
}
