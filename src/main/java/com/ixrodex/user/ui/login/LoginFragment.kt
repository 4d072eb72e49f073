/*
 * Shows the standard login layout and, once the view exists, sends a login request through UserApi
 * with fixed credentials. A loading indicator is shown while the request runs, and a toast reports
 * the outcome.
 */
package com.ixrodex.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrodex.R
import com.ixrodex.user.source.remote.UserApi
import com.melvetix.common.base.BasicFragment
import com.uber.autodispose.AutoDispose

class LoginFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.login_standart_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription is tied to scopeOnDestory through AutoDispose, so it is disposed at
        // that lifecycle point. On error, the doOnError toast fires first and the error handler
        // then prints the stack trace.
        UserApi().login("tester@login.example", "PLACEHOLDER_PASSWORD")
                .doOnSubscribe { showLoading(true) }
                .doFinally { closeLoading() }
                .doOnError { toast("login fail") }
                .`as`(AutoDispose.autoDisposable(scopeOnDestory))
                .subscribe({ userEntity ->
                    userEntity?.let {
                        // A null entity shows the failure toast instead. First and last names are
                        // joined with no space, so Ann and Lee become AnnLee.
                        toast("login success, welcome ${userEntity.firstName}${userEntity.lastName}")
                    } ?: toast("login failure")
                }, { error ->
                    error.printStackTrace()
                })


    }

}
