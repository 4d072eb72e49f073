/*
 * Drives a two-step sign-in screen: step1 shows an email form with terms and optional marketing
 * checkboxes, and step2 swaps in a password form. checkEmail validates the address locally, then
 * either hands SSO addresses to oktaSSO or SSOActivity, or asks the server before moving to step2.
 * A password login, an oktaSSO success callback and a successful SSOActivity result all end in
 * step3, which saves state and routes to profile completion or the main screen. The steps share
 * mUserEmail, forgotPasswordLink, item2IsCheck and isOnStep2, and step1 must run before checkEmail
 * because it assigns the lateinit emailInput and mCheckBox.
 */
package com.cyrozo.ixrodex.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cococ.widget.app.SpUtil
import cococ.widget.ui.animation.Rotate3dAnimation
import cococ.widget.utils.Validator

import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.main.source.config.entities.Config
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import com.google.android.gms.iid.InstanceID
import com.melvetix.common.ext.subscribePlus
import com.melvetix.common.ext.visible
import com.tool.WebActivity
import com.v6.BaseActivity
import com.v6.IxroDex
import com.v6.ui.Navigator
import com.v6.ui.firstLogin.CompeletProfileActivity
import com.v6.ui.mec.MecActivity
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.getString
import com.v6.utils.extFun.onOK
import com.v6.widget.cxButton.RoundRectBtn
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.ViewGod
import com.cyrozo.ixrodex.utils.AppUtil

class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate; step1 clears and refills it each time it runs.
     */
    private lateinit var mBodyView: FrameLayout
    private lateinit var emailInput: ViewGod.LoginInput
    private lateinit var mCheckBox: CheckBox

    /**
     * Marketing-consent flag from the privacy checkbox; step1 resets it and step3 sends it through
     * updateMarketingEmail.
     */
    private var item2IsCheck = false
    /**
     * Trimmed address from checkEmail; later read by the forgot-password link, login,
     * onLoginSucceed and toCxSso's default argument.
     */
    private var mUserEmail: String? = null
    /**
     * Decides whether back returns to the email step or closes the screen.
     */
    private var isOnStep2 = false
    /**
     * Null until the first step1 reads the TO_SSO extra, so the extra is read only once per
     * instance.
     */
    var isAuto2SSO: Boolean? = null
    /**
     * Filled from the checkEmail response; left empty, step2 falls back to opening
     * ForgotPwdActivity.
     */
    private var forgotPasswordLink = ""
    /**
     * Read once at construction; the contact-support handler writes default mailto and subject
     * into this same object.
     */
    val configRes = GlobalHelper.config ?: Config()

    var navigator = Navigator()
    val userApi = UserApi()
    val oktaSSO by lazy { OktaSSo(this) }

    /**
     * Builds the 1500 ms bouncing flip played by step2; fillAfter keeps the view on the final
     * frame.
     */
    private fun getRotate3dAnimation(): Rotate3dAnimation {
        val rotate3dAnimation = Rotate3dAnimation(90f, 0f, 0f, 0f, 0f, 0f)
        rotate3dAnimation.duration = 1500
        rotate3dAnimation.fillAfter = true
        rotate3dAnimation.interpolator = BounceInterpolator()
        return rotate3dAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Registered before loadUserInfo below so that a successful lookup reaches step3.
        oktaSSO.setOnLoginSucceed { this.step3() }

        // When launched with extra "okto" equal to "succeed", user info loads immediately instead
        // of waiting for input.
        if (intent != null && intent.getStringExtra("okto") == "succeed") {
            oktaSSO.loadUserInfo()
        }

        mBodyView = findViewById(R.id.login_body)

        Metric.init().viewPage(Metric.P_LOGIN)
                .commit()

        // Runs on every creation, so each visit to this screen drops the push instance ID.
        unRegisterGCMPush()
    }

    override fun getBodyId(): Int {
        return R.id.login_body
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // The email form is built only once the enter transition has finished.
        step1()
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_login
    }

    private fun step1() {
        isOnStep2 = false
        item2IsCheck = false
        // Clearing first lets step1 replace the password form when back is pressed on step2.
        mBodyView.removeAllViews()
        emailInput = ViewGod(this).loginInput
        emailInput.message(R.string.login_email_input_tips)
        mBodyView.addView(emailInput.body)
        oktaSSO.initEditText(emailInput.editText)
        val item2 = emailInput.body.findViewById<View>(R.id.item_2)
        val privacyStatement = CXGlobalTools.config.privacyStatement

        // The privacy row exists only in some layouts and is made visible only when there is
        // statement text, rendered as HTML with clickable links.
        if (null != item2) {
            if (privacyStatement.isNotEmpty()) {
                item2.findViewById<TextView>(R.id.item2_description).apply {
                    text = Html.fromHtml(privacyStatement)
                    movementMethod = LinkMovementMethod.getInstance()
                }
                item2.visible()
                item2.findViewById<CheckBox>(R.id.item2_check).setOnCheckedChangeListener { _, b ->
                    item2IsCheck = b
                }
            }
        }
        // Hidden when no terms link exists; checkEmail likewise requires the terms checkbox only
        // when the link is non-empty.
        if (configRes.terms.appTermsOfUseLink.isNullOrEmpty()) {
            mBodyView.findViewById<View>(R.id.term_of_use).setVisibility(View.GONE)
        } else {
            mBodyView.findViewById<View>(R.id.term_of_use).setVisibility(View.VISIBLE)
        }
        emailInput.btn_submit.setOnClickListener({ v -> checkEmail() })
        mCheckBox = mBodyView.findViewById<CheckBox>(R.id.login_term_check)
        findViewById<View>(R.id.login_term_link).setOnClickListener({
            WebActivity.
                go(this, configRes.terms.appTermsOfUseLink, getString(R.string.terms_of_use))
        })
        // Empty support fields get defaults written into configRes, then the URL route is tried
        // before falling back to email; the metric is logged only on the email route.
        emailInput.link.setOnClickListener {
            if (TextUtils.isEmpty(configRes.support.mailto)) configRes.support.mailto = "support@helpdesk.example"
            if (TextUtils.isEmpty(configRes.support.subject)) configRes.support.subject = "Customer Support"
            if (isOpenLink(configRes) && AppUtil.isUrl(configRes.support.url)) {
                onContactSupport(this@LoginActivity)
            } else {
                Metric.init().clickAction(Metric.C_CONTACT_SUPPORT, "").commit()
                AppUtil.sendEmail(this@LoginActivity, configRes.support.mailto, configRes.support.subject, "")
            }
        }
        // Clearing the extra in the intent keeps a recreated activity from starting SSO again.
        if (isAuto2SSO == null) {
            isAuto2SSO = intent.getBooleanExtra("TO_SSO", false)
            intent.putExtra("TO_SSO", false)
        }
        if (isAuto2SSO!!) {
            if ("northwind" == "northwind") {
                oktaSSO.doSso()
            } else {
                toCxSso(intent.getStringExtra("SSO_EMAIL"))
            }

            // 防止重新校验
            isAuto2SSO = false
        }
    }

    /**
     * Shows the password form; mUserEmail is already set by checkEmail when this runs.
     */
    private fun step2() {
        isOnStep2 = true
        mBodyView.removeAllViews()

        val pwdInput = ViewGod(this).loginInput
        pwdInput.btn_submit.setOnClickListener({ v -> checkPwd(pwdInput) })
        pwdInput.editText.setHint("Password")
        pwdInput.editText.setTransformationMethod(PasswordTransformationMethod
                                                          .getInstance())

        // A server-supplied link is opened by setLinkAction; otherwise the link opens
        // ForgotPwdActivity with the email prefilled.
        if (!TextUtils.isEmpty(forgotPasswordLink)) {
            pwdInput.setLinkAction("Forgot your password?", forgotPasswordLink)
        } else {
            pwdInput.setLinkAction("Forgot your password?", "a link")
            pwdInput.link.setOnClickListener({
                val intent2 = Intent(this@LoginActivity, ForgotPwdActivity::class.java)
                intent2.putExtra("email", mUserEmail)
                startActivity(intent2)
            })
        }

        pwdInput.message(R.string.login_pwd_input_tips)
        mBodyView.addView(pwdInput.body)
        // The terms row belongs to the email step only.
        mBodyView.findViewById<View>(R.id.term_of_use).setVisibility(View.GONE)
        mBodyView.startAnimation(getRotate3dAnimation())
        // The submit view's type decides how its label is set.
        var mBtn = pwdInput.btn_submit
        if (mBtn is RoundRectBtn) {
            mBtn.name("Login")
        } else if (mBtn is TextView) {
            mBtn.text = "Login"
        }
    }

    /**
     * Shared end of every login path: password, oktaSSO callback and the SSOActivity result.
     */
    fun step3() {
        try {
            // A non-numeric version makes toFloat throw, which is caught so login still proceeds.
            CXGlobalTools.setLocalTermVersion(CXGlobalTools.config.terms.appTermsOfUseLinkVer.toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The email comes from the current user, so it must already be set (onLoginSucceed does
        // this on the password path).
        SpUtil.getInstance().save("email", IxroDex.get(this).currentUser.useremail)
        loginNext()
        // Fire-and-forget update of the marketing preference; the empty handler ignores the
        // result.
        addDisposable(userApi.updateMarketingEmail(item2IsCheck).subscribePlus {})

    }

    private fun loginNext() {
        // A missing key counts as a first entry, so profile completion is shown. Both targets
        // clear the task so back cannot return to login.
        if (SpUtil.getInstance().SP().getBoolean("Is_user_first_entry", true)) {
            val intent = Intent(this, CompeletProfileActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, MecActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Checks run in order: terms accepted, non-empty, valid format, SSO domain, then the server;
     * the first failure shows an error and stops.
     */
    private fun checkEmail() {
        if (configRes.terms.appTermsOfUseLink.length > 0) {
            if (!mCheckBox.isChecked()) {
                emailInput.error(R.string.login_term_of_use)
                return
            }
        }

        // Reset so a link from an earlier address can't carry into step2.
        forgotPasswordLink = ""
        val editText = emailInput.editText
        val userEmail = editText.text.toString()
        mUserEmail = userEmail.trim { it <= ' ' }
        if (TextUtils.isEmpty(mUserEmail)) {
            emailInput.error(R.string.login_email_empty_tips)
            return
        }

        if (!Validator().isEmail(mUserEmail)) {
            emailInput.error(R.string.login_email_invalid_tips)
            return
        }

        if (CXGlobalTools.useSSO() && Validator().isSSOEmail(mUserEmail)) {
            if ("northwind" == "northwind") {
                oktaSSO.doSso()
            } else {
                toCxSso()
            }
            return
        }

        doRemoteCheckEmail()
    }

    private fun doRemoteCheckEmail() {
        // The loading dialog spans subscription to completion, and the callback gets either a
        // value or a throwable.
        addDisposable(userApi.checkEmail(mUserEmail ?: "")
                              .doOnSubscribe({ disposable -> showLoading(false) })
                              .doFinally({ closeLoading() })
                              .subscribe({ jsonObject, throwable ->
                                             if (null == throwable) {
                                                 val result = jsonObject.get("result")
                                                 // Any result other than "succeeded" keeps the user
                                                 // on the email step.
                                                 if (result.asString != "succeeded") {
                                                     emailInput.error(R.string.login_email_error_tips)
                                                     return@subscribe
                                                 }
                                                 // The link is optional; if it is absent, the field
                                                 // stays empty and step2 uses the in-app screen.
                                                 try {
                                                     forgotPasswordLink = jsonObject.get("forgotPasswordLink").asString
                                                 } catch (e: Exception) {
                                                     e.printStackTrace()
                                                 }

                                                 step2()
                                             } else {
                                                 throwable.printStackTrace()
                                                 emailInput.error(R.string.login_email_error_tips)
                                             }
                                         }))
    }

    /**
     * Request code 291 is matched in onActivityResult; SINGLE_TOP reuses an SSOActivity already on
     * top.
     */
    private fun toCxSso(account:String? = mUserEmail) {
        val intent = Intent(this, SSOActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("SSO_EMAIL", account)
        startActivityForResult(intent, 291)
    }

    private fun checkPwd(pwdInput: ViewGod.LoginInput) {
        val editText = pwdInput.editText
        // The trimmed copy is only validated, e.g. "abc" (length 3) is rejected. doRemoteCheckPwd
        // sends the untrimmed text.
        val password = editText.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(password)) {
            pwdInput.error(R.string.login_pwd_empty_tips)
            return
        }
        if (password.length < 4) {
            pwdInput.error(R.string.login_pwd_error_tips)
            return
        }

        doRemoteCheckPwd(pwdInput)
    }

    private fun doRemoteCheckPwd(pwdInput: ViewGod.LoginInput) {
        // Errors show the throwable's message, or a generic string when that is null or empty.
        addDisposable(
                userApi.login(mUserEmail!!, pwdInput.editText.text.toString())
                        .doOnSubscribe({ disposable -> showLoading(false) })
                        .doFinally({ closeLoading() })
                        .subscribe({ t ->
                                       onLoginSucceed(t)
                                   }, { throwable ->
                                       throwable.printStackTrace()
                                       if (null == throwable.message || throwable.message!!.isEmpty()) {
                                           pwdInput.error(this@LoginActivity.getString(this@LoginActivity, R.string.loggin_unexpect_error_info))
                                       } else {
                                           pwdInput.error(throwable.message)
                                       }

                                   }))
    }

    private fun onLoginSucceed(userEntity: UserEntity) {
        // The converted user takes the typed address rather than the one from the entity.
        var convert = CXGlobalTools.userConvert(userEntity)
        convert.useremail = mUserEmail

        // This check runs before currentUser is assigned below, so it sees the state before this
        // login.
        SpUtil.getInstance().save("userId", userEntity.userId)

        // 检查是否首次登录
        if (OldIxroDex.getApplication().currentUser == null)
        //如果为空，说明是第一次登录
            SpUtil.getInstance().save("Is_user_first_entry", true)

        CXGlobalTools.currentUser = convert
        step3()
    }

    override fun onDestroy() {
        super.onDestroy()
        oktaSSO.onDestroy()
    }

    /**
     * On step2, back rebuilds the email form instead of leaving.
     */
    override fun onBackPressedSupport() {
        if (isOnStep2) {
            step1()
        } else {
            finish()
            super.onBackPressedSupport()
        }
    }

    /**
     * deleteInstanceID runs on a new thread; the outer catch covers failures in getting the
     * instance.
     */
    private fun unRegisterGCMPush() {
        try {
            val gcmTokenProvider = InstanceID.getInstance(this)
            // the unregistration blocks, so it runs off the main thread
            val deleteInstanceId = Runnable {
                try {
                    gcmTokenProvider.deleteInstanceID()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Thread(deleteInstanceId).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //处理ssoactivity返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful 291 result is handled: an SSO_ERROR extra shows a dialog, and no error
        // means the login finished, so step3 runs.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            val ssoError = data?.getStringExtra("SSO_ERROR")
            if (ssoError != null) {
                val builder = AlertDialog.Builder(this).setMessage(ssoError)
                builder.onOK { }.show()
            } else {
                step3()
            }
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        fun onContactSupport(ctx: Context) {
            val configRes = GlobalHelper.config ?: Config()
            if (isOpenLink(configRes) && AppUtil.isUrl(configRes.support.url)) {
                if (!configRes.support.url.startsWith("http")) {
                    configRes.support.url = "https://" + configRes.support.url;
                }
                AgentWebActivity.start(ctx, configRes.support.url, "Support");

            } else {
                if (TextUtils.isEmpty(configRes.support.mailto)) configRes.support.mailto = "support@helpdesk.example"
                if (TextUtils.isEmpty(configRes.support.subject)) configRes.support.subject = "Customer Support"
                AppUtil.sendEmail(ctx, configRes.support.mailto, configRes.support.subject, "")
            }

        }

    }
}
