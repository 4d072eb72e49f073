package com.cyrozo.ixrodex.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.widget.Toast

object AppUtil {

    @JvmStatic
    fun isUrl(url: String?): Boolean = !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url.trim()).matches()

    @JvmStatic
    fun sendEmail(context: Context, to: String?, subject: String?, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to ?: "")))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to ?: ""))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject ?: "")
        intent.putExtra(Intent.EXTRA_TEXT, body ?: "")
        try {
            context.startActivity(Intent.createChooser(intent, "Send email").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show()
        }
    }
}
