package com.cyrozo.ixrodex.ui.perference

import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.v6.utils.extFun.onCancel
import com.v6.utils.extFun.onOK
import com.cyrozo.ixrodex.ui.main.MainActivity

import org.json.JSONException
import org.json.JSONObject

internal class SaveChangesBackEvent(private val setting: PageSetting) :
    MainActivity.BackEvent {
    /**
     * Returns true only when the unsaved-changes prompt is shown. It returns false when nothing
     * changed or a JSONException occurs.
     */
    override fun onBack(): Boolean {
        val jsonObjectTmp = JSONObject()
        val jsonObjectNew = JSONObject()
        try {
            // Compare the stored profile with the edited fields to detect unsaved changes
            setting.buildJsonBody(jsonObjectNew)
            // A null loginUser throws NullPointerException, which the JSONException catch below
            // does not handle.
            jsonObjectTmp.put("userId", setting.loginUser!!.userId)
            jsonObjectTmp.put("firstName", setting.loginUser!!.firstName)
            jsonObjectTmp.put("lastName", setting.loginUser!!.lastName)
            jsonObjectTmp.put("company", setting.loginUser!!.company)
            jsonObjectTmp.put("title", setting.loginUser!!.title)
            jsonObjectTmp.put("phoneNumber", setting.loginUser!!.phoneNumber)
            jsonObjectTmp.put("bio", setting.loginUser!!.bio)
            // A non-blank editor bio replaces the stored one and is trimmed of characters up to
            // space. An empty editor keeps loginUser.bio.
            if (PageBioEditor.editText != null && !TextUtils.isEmpty(PageBioEditor.editText!!.text)) {
                jsonObjectTmp.put("bio", PageBioEditor.editText!!.text.toString().trim { it <= ' ' })
            }
            jsonObjectTmp.put("linkedInURL", setting.loginUser!!.linkedInURL)
            jsonObjectTmp.put("isPhoneShown", setting.loginUser!!.isPhoneShown)
            jsonObjectTmp.put("isLinkedInShown", setting.loginUser!!.isLinkedInShown)
            jsonObjectTmp.put("allowEmail", setting.loginUser!!.allowEmail)
            jsonObjectTmp.put("receiveNotifications", setting.loginUser!!.receiveNotifications)
            jsonObjectTmp.put("notifyComments", setting.loginUser!!.notifyComments)
            jsonObjectTmp.put("notifyLikes", setting.loginUser!!.notifyLikes)
            jsonObjectTmp.put("notifyFollowingLikes", setting.loginUser!!.notifyFollowingLikes)
            jsonObjectTmp.put("notifyFollowingComments", setting.loginUser!!.notifyFollowingComments)
            jsonObjectTmp.put("shareMeridianLocation", setting.loginUser!!.shareMeridianLocation)
            jsonObjectTmp.put("notifySurveys", setting.loginUser!!.notifySurveys)

            // Compared as serialized strings, so keys must be put in the same order and with the
            // same value types as buildJsonBody. Any mismatch counts as a change.
            if (jsonObjectTmp.toString() != jsonObjectNew.toString()) {
                AlertDialog.Builder(setting.mActivity).setTitle("").setMessage(
                    "Please Tap \u2018Save Changes\u2019 if you would like to"
                            + " update your profile"
                ).onOK {
                }.onCancel {
                    // Replace this handler before pop() so that pop is not met by this prompt
                    // again.
                    setting.mActivity.setBackListener(DismissBackEvent)
                    setting.mActivity.pop()
                }.show()
                return true
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }
}
