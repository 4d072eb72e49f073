/*
 * Once a fragment's view exists, adds fixed characters before and after the text of every TextView
 * descendant, subclasses included, but not the root view itself.
 */
package com.melvetix.common.base.delegates

import android.widget.TextView
import com.melvetix.common.base.BasicFragment

class HookEditTextDelegate : AFDelegate() {

    override fun onFragmentCreatedView(owner: BasicFragment) {
        super.onFragmentCreatedView(owner)
        val rootView = owner.view
        rootView?.let {
            getAllChildViews(it).filterIsInstance<TextView>().forEach {
                it.text = "\u270c\ufe0f ${it.text}\ufe0f \uD83D\uDC27"
            }
        }
    }
}
