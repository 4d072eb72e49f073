package com.ixrodex.pack

import android.app.Activity
import android.view.View
import com.ixrodex.R

/** The campus title bar's notification actions, shown under the title bar. */
object CxAlertDialog {
    fun notifications(activity: Activity, onShow: (View) -> Unit) {
        onShow(activity.findViewById(R.id.title_bar))
    }
}
