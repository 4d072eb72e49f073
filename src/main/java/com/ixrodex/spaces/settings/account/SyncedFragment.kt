/*
 * Shows the account name from SpacesApi.rooms and signs the user out after a confirmation dialog.
 * Each request shows a loading indicator on subscribe, hides it in doFinally, delivers results on
 * the main thread and is disposed with the fragment's lifecycle through AutoDispose. A successful
 * sign-out clears SpacesHelper's default ids and returns to SpacesFragment.
 */
package com.ixrodex.spaces.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.spaces.SpacesFragment
import com.ixrodex.spaces.SpacesHelper
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

class SyncedFragment : BasicFragment() {

    companion object {
        /**
         * Callers get an instance whose arguments are an empty Bundle.
         */
        fun instance() = SyncedFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.spaces_settings_synced_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        CxMetrics.tracking(121)
        // doFinally also runs on disposal, so the loading indicator closes even if the lifecycle
        // ends mid-request; observeOn keeps the TextView write on the main thread.
        SpacesApi.rooms.getSelectedAccountName()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { closeLoading() }
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe({
                view.findViewById<TextView>(R.id.spaces_settings_calendar_email).text = it
            }, {
                // Without a name to show, the screen leaves itself through pop() after logging the
                // error.
                it.printStackTrace()
                pop()
            })

        view.findViewById<CButton>(R.id.spaces_settings_calendar_signout)
            .setOnClickListener {
                CXDialog(basicActivity)
                    .message(R.string.spaces_synced_sign_out)
                    .onOK {
                        // The dialog closes before sign-out starts, so only the loading indicator
                        // stays visible during the request.
                        dismiss()
                        CxMetrics.tracking(122)
                        SpacesApi.rooms.signOut(basicActivity)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { showLoading() }
                            .doFinally { closeLoading() }
                            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
                            .subscribe({
                                // Forget the selected building and floor of the signed-out account
                                SpacesHelper.mDefaultBuildId = ""
                                SpacesHelper.mDefaultFloorId = ""
                                basicActivity.popTo(SpacesFragment::class.java, true)
                            }, {
                                // A failed sign-out is only logged: the default ids stay set and
                                // the user remains on this screen.
                                it.printStackTrace()
                            })
                    }
                    .onCancel {
                        dismiss()
                    }
                    .show()

            }
    }
}
