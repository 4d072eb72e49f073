package com.ixrodex.redirect

import android.app.Activity
import android.content.Intent
import com.v6.ui.launch.LaunchActivity
import com.v6.utils.CXGlobalTools

/** The app's routes by path; analysisUrl opens the one a link names. */
enum class SimpleRouter(val path: String) {
    /** Signs out without asking and starts over at the launch screen. */
    ACTION_SILENT_LOGOUT("action_silent_logout");

    companion object {
        fun analysisUrl(activity: Activity, url: String) {
            when (values().firstOrNull { it.path == url.substringBefore("?") }) {
                ACTION_SILENT_LOGOUT -> {
                    CXGlobalTools.doLogout(activity)
                    activity.startActivity(Intent(activity, LaunchActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
                null -> Unit
            }
        }
    }
}
