/*
 * Hosts an AgentWeb web view that fills a vertical layout and loads targetUri. onCreateView first
 * decides whether to attach the user's token as a cx_token header. It then builds the AgentWeb
 * with a progress indicator, BaseWebClient and the given chrome client, loads the page, and
 * adjusts the zoom, media and user-agent settings. The key and lifecycle methods forward to the
 * resulting agentWeb. Because agentWeb is lateinit, those methods need onCreateView to have run
 * first.
 */
package com.ixrodex.browser

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.basic.BaseWebClient
import com.ixrodex.utils.GlobalHelper
import com.melvetix.Infrastructure
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.dsl.verticalLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient

// The defaults give the no-argument constructor that the fragment manager uses after a recreate;
// the activity then replaces that copy with its own.
class AgentWebFragment(val targetUri: String = "",
                       val chromeClient: WebChromeClient = WebChromeClient())
    : BasicFragment() {

    lateinit var agentWeb: AgentWeb

    var hasTitle = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // This stays empty unless every check below passes, and while it is empty no header is
        // added.
        var authTokenValue = ""
        try {
            val inputUri = Uri.parse(targetUri)
            // The user token is only sent when a page of the app's own server explicitly asks for it
            authTokenValue = if (inputUri.host == Uri.parse(AppConfig.API_BASE_URL).host &&
                inputUri.getQueryParameterNames().contains("includeCXToken") &&
                inputUri.getQueryParameter("includeCXToken") == "true" ){
                // For example, a page on the API host with includeCXToken=true gets the token. The
                // same page with includeCXToken=1, or a page on another host, gets none.
                GlobalHelper.user?.token ?: "null"
            } else {
                ""
            }
        } catch (e: Exception) {
            // If parsing fails for any reason, no token is sent.
            e.printStackTrace()
            authTokenValue = ""
        }

        return verticalLayout {
            agentWeb = AgentWeb.with(this@AgentWebFragment)
                .setAgentWebParent(this, LinearLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .setWebViewClient(BaseWebClient(basicActivity))
                .setWebChromeClient(this@AgentWebFragment.chromeClient).apply {
                    if (authTokenValue.isNotEmpty()) {
                        // The header is registered for targetUri alone.
                        additionalHttpHeader(targetUri, "cx_token", authTokenValue)
                    }
                }
                .createAgentWeb()
                .ready()
                .go(targetUri)
            // This runs after go() and changes the settings of the web view that was just created.
            agentWebSettings()
        }.apply {
            // -1 is MATCH_PARENT, so the layout fills its parent in both width and height.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
    }

    protected fun getIndicatorColor(): Int {
        return basicActivity.getColor(R.color.theme_color_1st)
    }

    protected fun getIndicatorHeight(): Int {
        return 2
    }

    fun agentWebSettings() {
        val webSettings = agentWeb.getAgentWebSettings().webSettings
        webSettings.setSupportZoom(true)
        webSettings.setMediaPlaybackRequiresUserGesture(true)
        webSettings.setDisplayZoomControls(false)
        val userAgentString = webSettings.userAgentString
        // The existing user agent is kept. The app marker, the Android release and the package
        // name are appended after a space.
        webSettings.userAgentString =
            "$userAgentString IXRODEX/v1.2166(Android ${Build.VERSION.RELEASE}; Package Name ${Infrastructure.getApplication().packageName})"
    }

    fun onFragmentKeyDown(keycode: Int, event: KeyEvent): Boolean {
        // This returns true when AgentWeb consumed the key, and AgentWebActivity.onKeyDown then
        // stops there.
        return agentWeb.handleKeyEvent(keycode, event)
    }

    override fun onResume() {
        // The web view resumes before the fragment's own onResume runs, and in onPause it pauses
        // before the fragment's onPause.
        agentWeb.getWebLifeCycle().onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb.getWebLifeCycle().onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The web view is destroyed along with the fragment's view rather than the fragment
        // itself, so a later onCreateView builds a new AgentWeb.
        agentWeb.getWebLifeCycle().onDestroy()
        super.onDestroyView()
    }

}
