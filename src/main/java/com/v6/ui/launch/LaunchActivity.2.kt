package com.v6.ui.launch

import android.view.ViewGroup
import cococ.widget.app.SpUtil
import com.ixrodex.R
import com.ixrodex.user.ui.login.LoginActivity
import com.tool.WebActivity
import com.v6.BaseActivity
import com.v6.ui.mec.MecActivity
import com.v6.ui.mec.MecVm
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.widget.VerSionView

private const val RC_PERM = 2330

/**
 * LoginActivity keeps these callbacks statically, so each call replaces the ones set by an earlier
 * caller.
 */
fun BaseActivity.usingGuestModeActivity() {
    LoginActivity.start(this)

    LoginActivity.todoContact = {
        com.cyrozo.ixrodex.ui.login.LoginActivity.onContactSupport(this)
    }
    LoginActivity.toDoLogin = { com.cyrozo.ixrodex.ui.login.LoginActivity.startActivity(this) }

    LoginActivity.todoTermOfUse = { WebActivity.go(this, CXGlobalTools.config.terms.appTermsOfUseLink, getString(R.string.terms_of_use)) }

    // -1 and -2 give the footer the parent's full width and its content's height.
    LoginActivity.footerView = {
        VerSionView(it).also { v ->
            v.layoutParams = ViewGroup.LayoutParams(-1, -2)
        }
    }

    // Throws if called with a null user. The attendee id replaces the converted user id before it
    // is saved.
    LoginActivity.toDoMEC = {
        val user = CXGlobalTools.userConvert(it!!)
        user.useremail = it.useremail

        user.userId = it.attendeeId

        SpUtil.getInstance().save("userId", user.userId)
        SpUtil.getInstance().save("email", it.useremail)

        if (OldIxroDex.getApplication().currentUser == null) SpUtil.getInstance().save("Is_user_first_entry", true)

        MecVm.autoJump = true
        CXGlobalTools.currentUser = user
        MecActivity.startActivity(this)
    }
}
