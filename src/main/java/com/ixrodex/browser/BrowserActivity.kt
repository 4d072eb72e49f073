/*
 * A single screen shows a web page, an HTML fragment wrapped in a page template, or hands a
 * document link to another app, depending on which extra the companion starters put in the intent.
 * onCreate reads those extras, configures the WebView through setting(), wires the footer buttons
 * to WebView history and reload, and loads the first non-empty source. ChromeClient feeds loading
 * progress and page titles back into the progress bar and title bar. The hasTitle flag, set in
 * onCreate, stops a page title from replacing a caller's title.
 */
package com.ixrodex.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toast
import com.melvetix.widget.title.TitleBar
import kotlinx.android.synthetic.main.browser_activity.*

class BrowserActivity : BasicActivity() {

    // True once the intent carried a non-empty title; ChromeClient then keeps that title instead
    // of the page's own.
    private var hasTitle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.browser_activity)
        val title = intent.getStringExtra(BROWSER_TITLE)
        if (!title.isNullOrEmpty()) {
            hasTitle = true
            findViewById<TitleBar>(R.id.browser_title_bar).mMainTitle = title
        }
        // The subtitle shows the current meeting name, or an empty string when there is no
        // meeting.
        findViewById<TitleBar>(R.id.browser_title_bar).mMinorTitle = GlobalHelper.meeting?.name ?: ""

        val hasFooter = intent.getBooleanExtra(BROWSER_HAS_FOOTER, true)
        browser_footer.gone(hasFooter)

        // Runs before any load so the ChromeClient is attached before the first progress or title
        // callback.
        setting()

        browser_footer_go_back.setOnClickListener {
            browser_web_view.goBack()
        }
        browser_footer_go_forward.setOnClickListener {
            browser_web_view.goForward()
        }
        browser_footer_go_refresh.setOnClickListener {
            browser_web_view.reload()
        }
        val targetUri = intent.getStringExtra(BROWSER_URI)
        val rawHtml = intent.getStringExtra(BROWSER_RAW_HTML)
        val openDocUrl = intent.getStringExtra(BROWSER_DOC_URL)
        // Only one source is used, with URI ahead of raw HTML ahead of the doc URL; if all are
        // empty the WebView stays blank.
        if (!targetUri.isNullOrEmpty()) {
            loadTargetUrl(targetUri)
        } else if (!rawHtml.isNullOrEmpty()) {
            loadRawHtml(rawHtml)
        } else if (!openDocUrl.isNullOrEmpty()) {
            loadTargetDocUrl(openDocUrl)
        }
    }

    // The link goes to whichever app handles ACTION_VIEW for it; this activity's own WebView loads
    // nothing in this case.
    private fun loadTargetDocUrl(openDocUrl: String) {
        val uri = Uri.parse(openDocUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }


    private fun loadRawHtml(rawHtml: String) {
        try {
            // With a null base URL and null history URL, the template is loaded as a standalone
            // document.
            browser_web_view.loadDataWithBaseURL(null, webTemplate(rawHtml), "text/html", "utf-8", null)
        } catch (e: Exception) {
            toast("open htlm failed $rawHtml")
        }
    }

    // The header map stays empty unless the URL passes both checks, and the finally block loads
    // the URL whether or not parsing threw.
    private fun loadTargetUrl(targetUri: String) {
        val header = HashMap<String, String>()
        try {
            val uri = Uri.parse(targetUri)
            // Only a page of the app's own server gets the user token.
            if (uri.host == Uri.parse(AppConfig.API_BASE_URL).host && uri.queryParameterNames.contains("includeCXToken")) {
                // Only the exact value "true" adds the header; with includeCXToken=false the map
                // stays empty and loadUrl is called without headers.
                if (uri.getQueryParameter("includeCXToken") == "true") {
                    header["cx_token"] = GlobalHelper.user?.token ?: "null"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (header.isEmpty()) {
                browser_web_view.loadUrl(targetUri)
            } else {
                browser_web_view.loadUrl(targetUri, header)
            }
        }
    }

    // rawHtml is placed into the body unescaped; the style keeps text wrapping, caps images at the
    // screen width and stretches iframes to full width.
    fun webTemplate(rawHtml: String) =
        """
            <!DOCTYPE html>
            <html>
            <head>
             <meta name="viewport"  content="width=device-width"  />
            <style type="text/css" >
             body {
              word-wrap:break-word;
              font-family: Helvetica Neue ;
              font-size:1em;
              margin:0; padding:0.7em;
             }
             img{ max-width:100% !important; width:auto; height:auto; }
             iframe {
              width:100%
             }
            </style>
            </head>
            <body>
            $rawHtml
            </body>
            </html>

            """

    fun setting() {
        // This call is static, so it applies to every WebView in the app process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)
        browser_web_view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        browser_web_view.canGoBack()
        browser_web_view.canGoForward()
        browser_web_view.webChromeClient = ChromeClient()
        // baseConfig is an extension applied last, after the layer type and client are set.
        browser_web_view.baseConfig()
    }

    companion object {
        private const val BROWSER_URI = "BROWSER_URI"
        private const val BROWSER_RAW_HTML = "BROWSER_RAW_HTML"
        private const val BROWSER_TITLE = "BROWSER_TITLE"
        private const val BROWSER_HAS_FOOTER = "BROWSER_HAS_FOOTER"
        private const val BROWSER_DOC_URL = "BROWSER_DOC_URL"

        /**
         * @param context 上下文
         * @param url 网页地址，如果为空则不做操做
         */
        fun start(context: Context, url: String, title: String = "", hideFooter: Boolean = true) {
            if (url.isEmpty()) {
                return
            }
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(BROWSER_URI, url)
            intent.putExtra(BROWSER_TITLE, title)
            intent.putExtra(BROWSER_HAS_FOOTER, hideFooter)
            context.startActivity(intent)
            CxMetrics.tracking(171, url, title)
        }

        /**
         * @param context 上下文
         * @param url 网页地址，如果为空则不做操做
         */
        fun startNewTask(
            context: Context,
            url: String,
            title: String = "",
            hideFooter: Boolean = true
        ) {
            if (url.isEmpty()) {
                return
            }
            val intent = Intent(context, BrowserActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such
            // as the application context; otherwise it matches start.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(BROWSER_URI, url)
            intent.putExtra(BROWSER_TITLE, title)
            intent.putExtra(BROWSER_HAS_FOOTER, hideFooter)
            context.startActivity(intent)
            CxMetrics.tracking(
                171, url, title
            )
        }

        /**
         * @param context 上下文
         * @param rawHtml 需要显示的html内容 如果为空则不做操作
         */
        fun openRawHtml(context: Context, rawHtml: String, title: String = "", hideFooter: Boolean = true) {
            if (rawHtml.isEmpty()) {
                return
            }
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(BROWSER_RAW_HTML, rawHtml)
            intent.putExtra(BROWSER_TITLE, title)
            intent.putExtra(BROWSER_HAS_FOOTER, hideFooter)
            context.startActivity(intent)
            // The tracking call records the label "raw html" instead of the HTML content.
            CxMetrics.tracking(
                171,
                "raw html", title
            )
        }


        /**
         * use some other app process to handle the url through an ACTION_VIEW intent
         */
        fun openSpecialUrl(context: Context, specialUrl: String, title: String = "", hideFooter: Boolean = true) {
            if (specialUrl.isEmpty()) {
                return
            }
            // The activity still opens and then passes the link on through loadTargetDocUrl in
            // onCreate.
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(BROWSER_DOC_URL, specialUrl)
            intent.putExtra(BROWSER_TITLE, title)
            intent.putExtra(BROWSER_HAS_FOOTER, hideFooter)
            context.startActivity(intent)
            CxMetrics.tracking(171, specialUrl, title)

        }


    }

    // An inner class, so it reaches the activity's views and its hasTitle flag.
    inner class ChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, progress: Int) {
            // The bar is made visible on the first progress report; nothing in this class hides it
            // again.
            if (browser_progress_bar.visibility == View.GONE) {
                browser_progress_bar.visibility = View.VISIBLE
            }
            browser_progress_bar.progress = progress
            super.onProgressChanged(view, progress)
        }


        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A page title is only shown when the intent supplied none, and each new title
            // replaces the previous one.
            if (!title.isNullOrEmpty() && !hasTitle) {
                findViewById<TitleBar>(R.id.browser_title_bar).mMainTitle = title
            }
        }

        override fun onJsAlert(
                view: WebView?, url: String?, message: String?,
                result: JsResult?
        ): Boolean {
            // While the activity is finishing, the alert goes to the default WebChromeClient
            // handling; otherwise false is returned directly.
            return if (isFinishing) {
                super.onJsAlert(view, url, message, result)
            } else false
        }

    }
}
