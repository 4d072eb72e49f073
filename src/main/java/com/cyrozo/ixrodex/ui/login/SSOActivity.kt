package com.cyrozo.ixrodex.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * SSO sign-in for SSO_EMAIL. No SSO provider is available in this build, so it returns at once
 * with SSO_ERROR.
 */
class SSOActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = intent.getStringExtra("SSO_EMAIL") ?: ""
        setResult(Activity.RESULT_OK, Intent().putExtra("SSO_ERROR", "Single sign-on is not available for $email."))
        finish()
    }
}
