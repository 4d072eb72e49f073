package com.ixrodex.basic

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.melvetix.common.base.delegates.AFDelegate

/** Debug overlay: a text view laid over the activity's content, filled by addDebugMsg. */
class CxDebugViewDelegate : AFDelegate() {
    var textView: TextView? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val activity = getActivity(owner) ?: return
        textView = TextView(activity).apply { setTextColor(Color.RED) }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(textView)
    }

    companion object {
        var shareText: String = ""
            private set

        fun setShareText(text: String) {
            shareText = text
        }
    }
}
