/*
 * Shows a web page under a title bar. start puts the URL and an optional title into the intent.
 * onCreate reads them back, builds a vertical layout with a title bar above a container, and loads
 * an AgentWebFragment into that container with this activity's ChromeClient. The ChromeClient puts
 * the page's own title in the bar only when no title was passed in, which hasTitle tracks. Each
 * key press goes to the fragment first, and the activity handles it only if the fragment does not.
 */
package com.ixrodex.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JsResult
import android.webkit.WebView

import com.ixrodex.R
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dsl.titleBar
import com.melvetix.widget.dsl.verticalLayout
import com.melvetix.widget.title.TitleBar
import com.just.agentweb.WebChromeClient

class AgentWebActivity : BasicActivity() {

    lateinit var titleBar: TitleBar

    var hasTitle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, and AgentWebFragment then loads that empty
        // string as it is.
        val targetUri = intent.getStringExtra("web_url") ?: ""
        val title = intent.getStringExtra("web_title") ?: ""
        // This is set before the layout is built because ChromeClient.onReceivedTitle reads it to
        // decide whether a page title may replace the given one.
        hasTitle = title.isNotEmpty()

        verticalLayout {
            titleBar = titleBar {
                mMainTitle = title
                mMinorTitle = GlobalHelper.meeting?.name ?: ""
            }
            // The container needs this id so that loadRootFragment below can place the fragment in
            // it.
            id = R.id.gh_container
        }

        loadRootFragment(R.id.gh_container,
            AgentWebFragment(targetUri, ChromeClient()))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) {
            return super.onKeyDown(keyCode, event)
        }

        // If the fragment is not found, or it reports false, the key falls through to the default
        // activity handling.
        val fragment: AgentWebFragment? = findFragment(AgentWebFragment::class.java)
        if (fragment?.onFragmentKeyDown(keyCode, event) == true) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // If the activity was started with "Help", the bar keeps "Help". If it was started
            // with "", the bar shows each non-empty title the page reports, and it changes each
            // time a new title arrives.
            if (!title.isNullOrEmpty() && !hasTitle) {
                titleBar.mMainTitle = title ?: ""
            }
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            if (isFinishing) {
                return super.onJsAlert(view, url, message, result)
            }
            return false
        }
    }


    companion object {
        /**
         * The default "" counts as no title in onCreate, so the page's own title is shown.
         */
        fun start(context: Context, url: String, title: String = "") {
            Intent(context, AgentWebActivity::class.java).apply {
                putExtra("web_url", url)
                putExtra("web_title", title)
            }.let {
                context.startActivity(it)
            }
        }
    }

}
