/*
 * Asks the user to confirm account deletion. On OK it shows loading, calls /m/deleteAccount/ with
 * the current user's token, then closes loading and logs out when the call succeeds. The request
 * runs on the io scheduler and results arrive on the main thread, so the success consumer can
 * touch setting's UI. Errors go to DeleteAccountErrorConsumer, and cancel goes to
 * DeleteAccountCancelAction.
 */
package com.cyrozo.ixrodex.ui.perference

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.v6.utils.extFun.onCancel
import com.v6.utils.extFun.onOK
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.http.CxRequest

import cococ.widget.net.RxHttp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal class DeleteAccountClickListener(private val setting: PageSetting) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(setting.mActivity)
            .setTitle("Are you sure?")
            .setMessage("This will completely remove you from the system and all of your data will be deleted. You will be logged out and no longer have access to your account. This cannot be undone.")
            .onOK {
                setting.showLoading(false)
                val request = CxRequest("/m/deleteAccount/")
                val generator = request
                    .addQueryParameter("token", OldIxroDex.getApplication().currentUser!!.token).generator()
                RxHttp.getInstance().access(generator).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map(DeleteAccountResponseMapper)
                    .subscribe(Consumer {
                        setting.closeLoading()
                        // The parsed body is not read here, so any successful emission leads to
                        // logout.
                        setting.startDoLogout()
                    }, DeleteAccountErrorConsumer)
            }.onCancel(DeleteAccountCancelAction).show()
    }
}
