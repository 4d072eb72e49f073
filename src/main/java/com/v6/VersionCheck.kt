package com.v6

import android.app.Activity

/** No store to ask for a newer version here: every check passes. */
object VersionCheck {

    fun checkVersions(activity: Activity, onPass: () -> Unit) {
        onPass()
    }

    fun checkSSOFeature(activity: Activity) {}
}
