/*
 * Guards back on the profile settings page against unsaved edits. onBack fills one JSON object
 * from the edited fields and another from loginUser, then compares their string forms. If they
 * differ, it shows a dialog and returns true; otherwise it returns false.
 */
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
    override fun onBack(): Boolean {
        // Equality is tested on toString, which on Android keeps insertion order. These puts must
        // therefore match buildJsonBody's keys and order, or the dialog appears even with no
        // edits.
        val storedJson = JSONObject()
        val editedJson = JSONObject()
        try {
            // Compare the stored profile with the edited fields to detect unsaved changes
            setting.buildJsonBody(editedJson)
            storedJson.put("userId", setting.loginUser!!.userId)
            storedJson.put("firstName", setting.loginUser!!.firstName)
            storedJson.put("lastName", setting.loginUser!!.lastName)
            storedJson.put("company", setting.loginUser!!.company)
            storedJson.put("title", setting.loginUser!!.title)
            storedJson.put("phoneNumber", setting.loginUser!!.phoneNumber)
            storedJson.put("bio", setting.loginUser!!.bio)
            // A non-empty bio in PageBioEditor's field overrides the stored bio, trimmed of chars
            // at or below space. put replaces the value but keeps its position.
            if (PageBioEditor.editText != null && !TextUtils.isEmpty(PageBioEditor.editText!!.text)) {
                storedJson.put("bio", PageBioEditor.editText!!.text.toString().trim { it <= ' ' })
            }
            storedJson.put("linkedInURL", setting.loginUser!!.linkedInURL)
            storedJson.put("isPhoneShown", setting.loginUser!!.isPhoneShown)
            storedJson.put("isLinkedInShown", setting.loginUser!!.isLinkedInShown)
            storedJson.put("allowEmail", setting.loginUser!!.allowEmail)
            storedJson.put("receiveNotifications", setting.loginUser!!.receiveNotifications)
            storedJson.put("notifyComments", setting.loginUser!!.notifyComments)
            storedJson.put("notifyLikes", setting.loginUser!!.notifyLikes)
            storedJson.put("notifyFollowingLikes", setting.loginUser!!.notifyFollowingLikes)
            storedJson.put("notifyFollowingComments", setting.loginUser!!.notifyFollowingComments)
            storedJson.put("shareMeridianLocation", setting.loginUser!!.shareMeridianLocation)
            storedJson.put("notifySurveys", setting.loginUser!!.notifySurveys)

            if (storedJson.toString() != editedJson.toString()) {
                AlertDialog.Builder(setting.mActivity).setTitle("").setMessage(
                    "Please Tap \u2018Save Changes\u2019 if you would like to"
                            + " update your profile"
                ).onOK {
                }.onCancel {
                    // This handler is swapped for DismissBackEvent before popping, so it is no
                    // longer installed once the page leaves.
                    setting.mActivity.setBackListener(DismissBackEvent)
                    setting.mActivity.pop()
                }.show()
                return true
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reached when nothing differs, or after a JSONException, which is printed and treated as
        // no unsaved changes.
        return false
    }
}
