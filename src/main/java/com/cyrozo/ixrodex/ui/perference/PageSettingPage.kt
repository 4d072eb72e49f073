package com.cyrozo.ixrodex.ui.perference

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import cococ.widget.net.RxHttp
import cococ.widget.net.RxHttpHelper
import cococ.widget.ui.CBaseFragment
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.ui.login.LoginActivity
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.google.gson.Gson
import com.ixrodex.AppConfig
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.v6.ui.launch.usingGuestModeActivity
import com.v6.utils.CXGlobalTools
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.io.File

/** Only the meeting home asks before leaving unsaved changes; other hosts (the campus home) go back at once. */
internal fun BasicActivity.setBackListener(listener: MainActivity.BackEvent) = (this as? MainActivity)?.setBackListener(listener)

/** Settings: edits the signed-in user's profile and switches; logout and account deletion. */
class PageSetting : CBaseFragment() {

    lateinit var mActivity: BasicActivity
    lateinit var mAvatar: ImageView
    var loginUser: User? = null
    var toFile: File? = null
    private val edits = LinkedHashMap<String, EditText>()
    private val switches = LinkedHashMap<String, CheckBox>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mActivity = basicActivity
        loginUser = CXGlobalTools.currentUser
        val view = inflater.inflate(R.layout.page_setting, container, false)
        mAvatar = view.findViewById(R.id.setting_avatar)
        mAvatar.setOnClickListener(AvatarPickClickListener(this))
        view.findViewById<View>(R.id.setting_change_photo).setOnClickListener(AvatarPickSecondClickListener(this))
        val user = loginUser
        val fields = view.findViewById<LinearLayout>(R.id.setting_fields)
        listOf("firstName" to user?.firstName, "lastName" to user?.lastName, "company" to user?.company,
            "title" to user?.title, "phoneNumber" to user?.phoneNumber, "linkedInURL" to user?.linkedInURL).forEach { (key, value) ->
            edits[key] = EditText(inflater.context).apply { hint = key; setText(value) }.also { fields.addView(it) }
        }
        listOf("isPhoneShown" to user?.isPhoneShown, "isLinkedInShown" to user?.isLinkedInShown, "allowEmail" to user?.allowEmail,
            "receiveNotifications" to user?.receiveNotifications, "notifyComments" to user?.notifyComments,
            "notifyLikes" to user?.notifyLikes, "notifyFollowingLikes" to user?.notifyFollowingLikes,
            "notifyFollowingComments" to user?.notifyFollowingComments, "shareMeridianLocation" to user?.shareMeridianLocation,
            "notifySurveys" to user?.notifySurveys).forEach { (key, value) ->
            switches[key] = CheckBox(inflater.context).apply { text = key; isChecked = value == true }.also { fields.addView(it) }
        }
        view.findViewById<View>(R.id.setting_bio).setOnClickListener {
            tempBio = loginUser?.bio ?: ""
            start(PageBioEditor())
        }
        view.findViewById<View>(R.id.setting_custom_profile).setOnClickListener { start(PageCustomProfileEditor()) }
        view.findViewById<View>(R.id.setting_save).setOnClickListener { save() }
        view.findViewById<View>(R.id.setting_logout).setOnClickListener(LogoutClickListener(this))
        view.findViewById<View>(R.id.setting_delete_account).setOnClickListener(DeleteAccountClickListener(this))
        return view
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        (mActivity as? MainActivity)?.setPageTitle("Edit Profile")
        mActivity.setBackListener(SaveChangesBackEvent(this))
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mActivity.setBackListener(SupportInvisibleBackEvent)
    }

    /** The bio editor's text is read here after the editor closes, so it is let go with this page. */
    override fun onDestroyView() {
        PageBioEditor.editText = null
        super.onDestroyView()
    }

    private fun text(key: String, stored: String?): String? =
        edits.getValue(key).text.toString().trim().let { if (it.isEmpty() && stored.isNullOrEmpty()) stored else it }

    /** The edited profile, keys in the order SaveChangesBackEvent compares them. */
    fun buildJsonBody(json: JSONObject) {
        val user = loginUser!!
        json.put("userId", user.userId)
        json.put("firstName", text("firstName", user.firstName))
        json.put("lastName", text("lastName", user.lastName))
        json.put("company", text("company", user.company))
        json.put("title", text("title", user.title))
        json.put("phoneNumber", text("phoneNumber", user.phoneNumber))
        val bio = PageBioEditor.editText?.text?.toString()?.trim()
        json.put("bio", if (bio.isNullOrEmpty()) user.bio else bio)
        json.put("linkedInURL", text("linkedInURL", user.linkedInURL))
        switches.forEach { (key, box) -> json.put(key, box.isChecked) }
    }

    private fun save() {
        val body = JSONObject().also { buildJsonBody(it) }
        // A picked photo goes with the profile; the server answers with the image path it keeps it at.
        toFile?.let { body.put("imageData", "data:image/jpeg;base64," + Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)) }
        val request = AppConfig.getUrlBuilder("/m/update-profile/").addQueryParameter("token", loginUser!!.token).build()
        showLoading(false)
        RxHttp.getInstance().access(okhttp3.Request.Builder().url(request).post(RxHttpHelper.newJsonBody(body.toString())))
            .subscribeOn(Schedulers.io())
            .map(UpdateUserdataResponseMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { closeLoading() }
            .subscribe(Consumer { saved ->
                body.put("image", saved?.opt("image"))
                // Every saved field and switch and the image, in both user objects; the drawer headers follow GlobalHelper's.
                CXGlobalTools.currentUser = CXGlobalTools.currentUser?.let { merged(it, body) }
                GlobalHelper.user = GlobalHelper.user?.let { merged(it, body) }
                mActivity.setBackListener(DismissBackEvent)
                mActivity.pop()
            }, Consumer {
                it.printStackTrace()
                Toast.makeText(mActivity, "Could not save your profile. Please try again.", Toast.LENGTH_SHORT).show()
            })
    }

    /** A copy of user with the fields of body, which carry the same names. */
    private inline fun <reified T> merged(user: T, body: JSONObject): T =
        Gson().fromJson(JSONObject(Gson().toJson(user)).also { json -> body.keys().forEach { json.put(it, body.get(it)) } }.toString(), T::class.java)

    /** Signs out and opens the sign-in screen (the guest one in guest mode). */
    fun startDoLogout() {
        if (AppConfig.IS_USE_GUEST_MODE) mActivity.usingGuestModeActivity() else LoginActivity.startActivity(mActivity)
        CXGlobalTools.doLogout(mActivity)
        mActivity.finish()
    }
}
