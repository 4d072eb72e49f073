package com.ixrodex.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.dsl.onClick
import com.uber.autodispose.AutoDispose

/**
 * Registration form: the promo code is checked first, then the account is created and the new
 * user goes on through LoginActivity.toDoMEC.
 */
class RegistrationStep1Fragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.registration_step1_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.registration_terms).onClick {
            LoginActivity.todoTermOfUse.invoke()
        }
        view.findViewById<CButton>(R.id.btn_register).onClick {
            hideSoftInput()
            checkPromoCode()
        }
    }

    private fun field(id: Int) = requireView().findViewById<EditText>(id).text.toString().trim()

    private fun checkPromoCode() {
        UserApi().checkPromoCode(field(R.id.registration_email), field(R.id.registration_promo_code))
                .doOnSubscribe { showLoading(true) }
                .doFinally { closeLoading() }
                .`as`(AutoDispose.autoDisposable(scopeOnDestory))
                .subscribe({
                    if (it.get("result")?.asString == "succeeded") registration()
                    else toast(R.string.registration_promo_code_invalid)
                }, {
                    toast(R.string.registration_failed)
                })
    }

    private fun registration() {
        UserApi().registration(
                field(R.id.registration_first_name),
                field(R.id.registration_last_name),
                field(R.id.registration_email),
                field(R.id.registration_phone),
                field(R.id.registration_company),
                field(R.id.registration_job_title),
                field(R.id.registration_password),
                field(R.id.registration_promo_code),
                null)
                .doOnSubscribe { showLoading(true) }
                .doFinally { closeLoading() }
                .`as`(AutoDispose.autoDisposable(scopeOnDestory))
                .subscribe({
                    LoginActivity.toDoMEC.invoke(it)
                }, {
                    toast(R.string.registration_failed)
                })
    }
}
