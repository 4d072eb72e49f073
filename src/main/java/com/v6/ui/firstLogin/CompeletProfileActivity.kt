package com.v6.ui.firstLogin

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cococ.widget.app.SpUtil
import cococ.widget.net.RxHttp
import cococ.widget.net.RxHttpHelper
import com.cyrozo.ixrodex.databinding.PageProfileBinding
import com.cyrozo.ixrodex.databinding.PageProfileStep2Binding
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.ui.perference.UpdateUserdataResponseMapper
import com.ixrodex.AppConfig
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.social.LinkedinCore
import com.v6.ui.DataBinder
import com.v6.ui.mec.MecActivity
import com.v6.utils.CXGlobalTools
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Shown once after the first sign-in: the user's card (page_profile), then Next opens the profile form
 * (page_profile_step2); Submit saves the profile, marks the first entry as done and opens the meeting chooser.
 */
class CompeletProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = CXGlobalTools.currentUser ?: User()
        val card = PageProfileBinding.inflate(layoutInflater, null, false)
        card.setUser(user)
        card.btnLink.setOnClickListener { LinkedinCore.signIn(this) }
        card.btnNext.setOnClickListener { showForm(user) }
        setContentView(card.root)
    }

    private fun showForm(user: User) {
        val form = PageProfileStep2Binding.inflate(layoutInflater)
        DataBinder.userImage(form.avatar, user)
        form.edtFirstName.setText(user.firstName)
        form.edtLastName.setText(user.lastName)
        form.edtJob.setText(user.title)
        form.edtCompany.setText(user.company)
        form.edtPhone.setText(user.phoneNumber)
        form.switchShareLc.isChecked = user.isLinkedInShown
        form.btnLink.setOnClickListener { LinkedinCore.signIn(this) }
        form.btnSubmit.setOnClickListener { submit(form, user) }
        setContentView(form.root)
    }

    private fun submit(form: PageProfileStep2Binding, user: User) {
        val body = JSONObject()
            .put("firstName", form.edtFirstName.text.toString().trim())
            .put("lastName", form.edtLastName.text.toString().trim())
            .put("title", form.edtJob.text.toString().trim())
            .put("company", form.edtCompany.text.toString().trim())
            .put("phoneNumber", form.edtPhone.text.toString().trim())
            .put("isLinkedInShown", form.switchShareLc.isChecked)
        val request = AppConfig.getUrlBuilder("/m/update-profile/").addQueryParameter("token", user.token).build()
        RxHttp.getInstance().access(okhttp3.Request.Builder().url(request).post(RxHttpHelper.newJsonBody(body.toString())))
            .subscribeOn(Schedulers.io())
            .map(UpdateUserdataResponseMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                user.firstName = body.getString("firstName")
                user.lastName = body.getString("lastName")
                user.title = body.getString("title")
                user.company = body.getString("company")
                user.phoneNumber = body.getString("phoneNumber")
                user.isLinkedInShown = body.getBoolean("isLinkedInShown")
                CXGlobalTools.currentUser = user
                // The drawer headers follow GlobalHelper's user.
                GlobalHelper.user = GlobalHelper.user?.apply {
                    firstName = user.firstName; lastName = user.lastName; title = user.title; company = user.company
                    phoneNumber = user.phoneNumber; isLinkedInShown = user.isLinkedInShown
                }
                SpUtil.getInstance().save("Is_user_first_entry", false)
                startActivity(Intent(this, MecActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                finish()
            }, {
                it.printStackTrace()
                Toast.makeText(this, "Could not save your profile. Please try again.", Toast.LENGTH_SHORT).show()
            })
    }
}
