package com.cyrozo.ixrodex.ui.login

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyrozo.ixrodex.R

/**
 * Shown when the server gives no reset link: the user is asked to contact support.
 */
class ForgotPwdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_pwd)
        findViewById<TextView>(R.id.forgot_pwd_email).text = intent.getStringExtra("email") ?: ""
        findViewById<TextView>(R.id.forgot_pwd_contact).setOnClickListener {
            LoginActivity.onContactSupport(this)
        }
        findViewById<TextView>(R.id.forgot_pwd_back).setOnClickListener { finish() }
    }
}
