package com.v6.ui.firstLogin

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cococ.widget.app.SpUtil
import com.cyrozo.ixrodex.R
import com.ixrodex.utils.GlobalHelper
import com.v6.ui.mec.MecActivity

/**
 * Shown once after the first sign-in; Continue marks the first entry as done and opens the meeting
 * chooser.
 */
class CompeletProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compelet_profile)
        val user = GlobalHelper.user
        findViewById<TextView>(R.id.compelet_profile_name).text =
                if (user == null) "" else "${user.firstName} ${user.lastName}".trim()
        findViewById<TextView>(R.id.compelet_profile_continue).setOnClickListener {
            SpUtil.getInstance().save("Is_user_first_entry", false)
            val intent = Intent(this, MecActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }
}
