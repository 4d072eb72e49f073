package com.ixrodex.user.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixrodex.R
import com.ixrodex.user.source.entities.UserEntity
import com.melvetix.common.base.BasicActivity

/**
 * Guest-mode login screen. What its actions do is set by the caller through the static callbacks.
 */
class LoginActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_login)
        findViewById<View>(R.id.btn_login).setOnClickListener { toDoLogin.invoke() }
        findViewById<View>(R.id.btn_contact).setOnClickListener { todoContact.invoke() }
        findViewById<View>(R.id.guest_term_of_use).setOnClickListener { todoTermOfUse.invoke() }
        findViewById<FrameLayout>(R.id.div_footer).apply {
            removeAllViews()
            addView(footerView(this@LoginActivity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        var todoContact: () -> Unit = {}
        var toDoLogin: () -> Unit = {}
        var todoTermOfUse: () -> Unit = {}
        var footerView: (Context) -> View = { View(it) }
        var toDoMEC: (UserEntity?) -> Unit = {}

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
