package com.ixrodex.user.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixrodex.user.source.entities.UserEntity
import com.melvetix.common.base.BasicActivity

/**
 * Guest-mode login screen: hosts LoginOrRegistrationFragment. What its actions do is set by the
 * caller through the static callbacks.
 */
class LoginActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLinkedinSDK()
        if (savedInstanceState == null) loadRootFragment(android.R.id.content, LoginOrRegistrationFragment())
    }

    companion object {
        var todoContact: () -> Unit = {}
        var toDoLogin: () -> Unit = {}
        var todoTermOfUse: () -> Unit = {}
        var footerView: (Context) -> View = { View(it) }
        var toDoMEC: (UserEntity?) -> Unit = {}

        /** Opens the guest welcome in a new task, clearing the screens (a signed-in user's) left below it. */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
