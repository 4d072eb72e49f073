/*
 * Shows a confirmation dialog and calls setting.startDoLogout only when the user taps OK. Cancel
 * goes to LogoutCancelAction, and no request is sent before logout.
 */
package com.cyrozo.ixrodex.ui.perference

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.v6.utils.extFun.onCancel
import com.v6.utils.extFun.onOK

internal class LogoutClickListener(private val setting: PageSetting) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(setting.mActivity)
            .setTitle("Log Out")
            .setMessage("Are you sure you want to log out?")
            .onOK {
                setting.startDoLogout()
            }.onCancel(LogoutCancelAction).show()
    }
}
