/*
 * Embeds an AgentWeb browser in a vertical layout, loads url as soon as the view is built, and
 * ties the browser to the fragment lifecycle. VueActivity passes its key events to
 * onFragmentKeyDown, and the resume, pause and destroy callbacks forward to webLifeCycle.
 */
package com.ixrodex.widget.dynamicView

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.dsl.verticalLayout
import com.just.agentweb.AgentWeb

/**
 * Shows url in an AgentWeb view that fills the layout. The default gives the no-argument
 * constructor that the fragment manager uses after a recreate; VueActivity then replaces that copy.
 */
class VueFragment(val url: String = "") : BasicFragment() {
    /**
     * Assigned only in onCreateView. Every other member reads it, so calling any of them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var agentWeb: AgentWeb

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return verticalLayout {
            agentWeb = AgentWeb.with(this@VueFragment)
                .setAgentWebParent(
                    this,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(url)

        }.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun onFragmentKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The boolean tells VueActivity whether the key was consumed.
        return agentWeb.handleKeyEvent(keyCode, event)
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause();
        super.onPause()
    }

    override fun onDestroyView() {
        // The browser is torn down with the view, not with the fragment instance.
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }
}
