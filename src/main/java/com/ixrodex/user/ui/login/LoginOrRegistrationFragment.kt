/*
 * Offers a choice screen for creating an account or logging in. The create button pushes the first
 * registration step, while the login and contact buttons call actions held on LoginActivity.
 * Buttons are wired in onActivityCreated, after onCreateView has inflated the layout. The footer
 * container is then filled with a view that LoginActivity builds.
 */
package com.ixrodex.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.dsl.onClick

class LoginOrRegistrationFragment : BasicFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.login_or_create_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<CButton>(R.id.btn_create).onClick {
            start(RegistrationStep1Fragment())
        }

        requireView().findViewById<CButton>(R.id.btn_login).onClick {
            LoginActivity.toDoLogin.invoke()
        }

        requireView().findViewById<TextView>(R.id.btn_contact).onClick {
            LoginActivity.todoContact.invoke()
        }

        // context!! throws if the fragment has no context. Clearing the container first keeps a
        // single footer even if it already holds views.
        val footerView = LoginActivity.footerView(context!!)
        requireView().findViewById<FrameLayout>(R.id.div_footer).removeAllViews()
        // The footer spans the container's width and takes its own height.
        requireView().findViewById<FrameLayout>(R.id.div_footer).addView(footerView, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
}
