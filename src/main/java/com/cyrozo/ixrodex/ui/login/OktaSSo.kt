package com.cyrozo.ixrodex.ui.login

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Sign-in service stand-in: no SSO provider is available in this build, so doSso says so and no
 * user ever comes back from it.
 */
class OktaSSo(private val activity: Activity) {

    private var onLoginSucceed: () -> Unit = {}

    fun setOnLoginSucceed(action: () -> Unit) {
        onLoginSucceed = action
    }

    fun initEditText(editText: EditText) {
    }

    fun doSso() {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
                .setMessage("Single sign-on is not available here. Please sign in with your email and password.")
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    fun loadUserInfo() {
    }

    fun onDestroy() {
        onLoginSucceed = {}
    }
}
