package com.cyrozo.ixrodex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.tool.WebActivity

/**
 * Page footer: app version, then the terms and copyright links set from the loaded config.
 */
class VerSionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(footerText("Version " + versionName()))
        addLink(app_Term_name, TermLink)
        addLink(app_copyright_name, app_copyright_link)
    }

    private fun versionName(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    private fun addLink(name: String?, link: String?) {
        if (name.isNullOrEmpty()) return
        addView(footerText(name).apply {
            if (!link.isNullOrEmpty()) setOnClickListener { WebActivity.go(context, link, name) }
        })
    }

    private fun footerText(text: String) = TextView(context).apply {
        this.text = text
        textSize = 12f
        gravity = Gravity.CENTER
    }

    companion object {
        @JvmStatic
        var TermLink: String? = ""
        @JvmStatic
        var app_Term_name: String? = ""
        @JvmStatic
        var app_copyright_link: String? = ""
        @JvmStatic
        var app_copyright_name: String? = ""
    }
}
