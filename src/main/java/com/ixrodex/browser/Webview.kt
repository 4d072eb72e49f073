/*
 * Extension functions that set up a WebView and build HTML head snippets for it. baseConfig sets
 * rendering, zoom, file access, caching, scripting and the user agent. urlOnIFrame installs a
 * client that opens every non-empty navigation in AgentWebActivity instead of inside this view.
 * bg2Transparent clears the view's background. The two header functions return the same viewport
 * tag, bundled font and CSS rules, differing only in the body font size.
 */
package com.ixrodex.browser

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebSettings
import com.melvetix.Infrastructure
import com.melvetix.filebase.file.FileUtil
import com.melvetix.filebase.storage.Internal

@SuppressLint("JavascriptInterface", "AddJavascriptInterface")
fun WebView.baseConfig() {
    WebView.setWebContentsDebuggingEnabled(false)

    setLayerType(View.LAYER_TYPE_HARDWARE, null)

    settings.run {
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;


        loadWithOverviewMode = true
        useWideViewPort = true
        layoutAlgorithm= WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        allowContentAccess = true
        setSupportZoom(true)
        mediaPlaybackRequiresUserGesture = true
        builtInZoomControls = true
        displayZoomControls = false
        // Pinning textZoom to 100 keeps page text at its authored size whatever the system font
        // scale is.
        textZoom = 100
        blockNetworkImage = false
        blockNetworkLoads = false
        loadsImagesAutomatically = true
        // Pages loaded from file URLs may not read other files or cross origins, though
        // allowFileAccess still lets the view open file URLs itself.
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
        allowFileAccess=true
        // createDir yields a directory or null. With a directory, the app cache and database
        // storage are turned on and LOAD_CACHE_ELSE_NETWORK serves cached copies before the
        // network, even stale ones. Without a directory, caching is switched off entirely.
        FileUtil.createDir(Internal(context).cacheDir, "webview")?.path?.let {
            setAppCachePath(it)
            setAppCacheEnabled(true)
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        } ?: run {
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        saveFormData = true
        setGeolocationEnabled(true)
        domStorageEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        javaScriptEnabled = true
        defaultTextEncodingName = "UTF-8"

        // The suffix is appended to the existing agent string, so the platform's own identity
        // stays at the front, followed by the Android release and the host package name.
        userAgentString = userAgentString + " " + "IXRODEX/v1.2166(Android ${Build.VERSION.RELEASE}; Package Name ${Infrastructure.getApplication().packageName})"
    }
}

fun WebView.urlOnIFrame(hasFooter: Boolean = true) {
    webViewClient = object : WebViewClient() {
        // Returning true after starting AgentWebActivity stops this WebView from loading the URL
        // itself. A null or empty URL falls through to the default handling.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (url.isNullOrEmpty()) {
                super.shouldOverrideUrlLoading(view, url)
            } else {
                AgentWebActivity.start(this@urlOnIFrame.context, url!!)
                true
            }
        }

        // The request is turned into a string and passed to the string overload, so both callback
        // versions share one routing rule. A null request or URL becomes null here and reaches the
        // default branch through isNullOrEmpty.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return request?.url?.toString().let {

                if (it.isNullOrEmpty()) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    shouldOverrideUrlLoading(view, it)
                }

            }
        }
    }
}

/**
 * Both the view colour and any existing background drawable's alpha are cleared, so content behind
 * the WebView shows through.
 */
fun WebView.bg2Transparent() {
    setBackgroundColor(Color.TRANSPARENT)
    background?.alpha = 0
}

/**
 * The append text is inserted just before the closing style tag. Rules in it therefore come after
 * the built-in ones and override them at equal specificity. The body uses 16px here, while spans
 * are forced to 42px.
 */
fun FULL_WEBVIEW_HEADER(append: String = "") = """
    <meta name="viewport" content="target-densitydpi=device-dpi" />
    <header>
        <style type="text/css">
            @font-face {
            font-family: cx_regular;
            src: url("file:///android_asset/fonts/cx_regular.otf")
            }
            body {
                word-wrap: break-word;
                font-family: cx_regular;
                font-size:16px !important;
                margin:0;
                padding:0
            }
            iframe {
                width:100%
            }
            font {
                font-family: cx_regular;
            }
            span {
                font-family:cx_regular;
                font-size: 42px !important;
            }
$append</style>
</header>"""

/**
 * Identical to FULL_WEBVIEW_HEADER except that the body font size is 42px instead of 16px.
 */
fun FULL_WEBVIEW_HEADER_LARGE_TEXT(append: String = "") = """
    <meta name="viewport" content="target-densitydpi=device-dpi" />
    <header>
        <style type="text/css">
            @font-face {
            font-family: cx_regular;
            src: url("file:///android_asset/fonts/cx_regular.otf")
            }
            body {
                word-wrap: break-word;
                font-family: cx_regular;
                font-size:42px !important;
                margin:0;
                padding:0
            }
            iframe {
                width:100%
            }
            font {
                font-family: cx_regular;
            }
            span {
                font-family:cx_regular;
                font-size: 42px !important;
            }
$append</style>
</header>"""
