/*
 * Hosts a single VueFragment that shows the URL passed through start, inside a vertical layout
 * whose id serves as the fragment container. Key presses go to that fragment first and reach the
 * default handling only when it does not consume them.
 */
package com.ixrodex.widget.dynamicView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dsl.verticalLayout

class VueActivity: BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            id = R.id.gh_container
        }

        var url = intent.getStringExtra(URL_KEY)

        // A missing extra becomes an empty URL.
        loadRootFragment(R.id.gh_container, VueFragment(url ?: ""))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) return super.onKeyDown(keyCode, event)
        val fragment = this.findFragment(VueFragment::class.java)
        if (fragment != null) {
            return (fragment as VueFragment).onFragmentKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val URL_KEY = "url_key"

        fun start(ctx: Context, url: String) {
            val intent = Intent(ctx, VueActivity::class.java)
            // This literal must equal URL_KEY, the key onCreate reads.
            intent.putExtra("url_key", url)
            ctx.startActivity(intent)
        }
    }
}
