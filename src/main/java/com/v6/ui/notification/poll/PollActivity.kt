package com.v6.ui.notification.poll

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity

/** A poll: the web page its link names. */
class PollActivity : BasicActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.Polls)
        setContentView(WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("link") ?: "")
        })
    }

    companion object {
        @JvmStatic
        fun toPollActivity(context: Context, link: String?) {
            context.startActivity(Intent(context, PollActivity::class.java).putExtra("link", link))
        }
    }
}
