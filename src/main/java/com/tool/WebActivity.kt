package com.tool

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * In-app web page with a title line. A page reports completion by calling
 * window.android.extAction(), which runs [extAction]; true closes the page.
 */
class WebActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val title = TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TITLE) ?: ""
            textSize = 18f
            setPadding(padding, padding, padding, padding)
        }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            addJavascriptInterface(PageBridge(), "android")
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, LinearLayout.LayoutParams(-1, -2))
            addView(webView, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        extAction = { false }
        super.onDestroy()
    }

    inner class PageBridge {
        @JavascriptInterface
        fun extAction() {
            runOnUiThread { if (Companion.extAction()) finish() }
        }
    }

    companion object {
        private const val EXTRA_URL = "web_url"
        private const val EXTRA_TITLE = "web_title"

        var extAction: () -> Boolean = { false }

        /**
         * Web pages open in the app; other links (mailto:, tel:...) go to the system.
         */
        fun go(context: Context, url: String?, title: String?) {
            val link = url ?: ""
            if (link.startsWith("http://") || link.startsWith("https://") || !link.contains(":")) {
                goInApp(context, link, title ?: "")
            } else {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        fun goInApp(context: Context?, url: String, title: String) {
            context ?: return
            val intent = Intent(context, WebActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
