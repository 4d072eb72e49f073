/*
 * Startup step that fetches the app config before the launch may continue. The request runs on the
 * io scheduler, and AutoDispose drops it at ON_DESTROY, so no callback reaches a destroyed
 * activity. On success the config is stored and next is called. On failure a dialog offers retry
 * or close.
 */
package com.ixrodex.main.launch.intercept

import androidx.lifecycle.Lifecycle

import com.ixrodex.R
import com.ixrodex.main.source.config.source.ConfigApi
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfigIntercept(val activity: BasicActivity): ILaunchIntercept {
    override fun works(next: () -> Unit) {
        ConfigApi()
                .config()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                        AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                        activity, Lifecycle.Event.ON_DESTROY)
                        )
                )
                .subscribe(
                        {
                            // The config is stored before next() is called, so later launch steps
                            // can read it.
                            GlobalHelper.config = it
                            next()
                        },
                        {
                            CXDialog(activity)
                                    .title(R.string.Network_Error)
                                    .message(R.string.network_connectivity_issues)
                                    .onPositive(R.string.Retry) { d ->
                                        d.dismiss()
                                        // Retry repeats the whole request with the same next, so
                                        // next runs once a later attempt succeeds.
                                        works(next)
                                    }
                                    .onNegative(R.string.Close) { d ->
                                        d.dismiss()
                                        // Closing ends the activity without calling next, so the
                                        // launch chain stops here.
                                        activity.finish()
                                    }
                                    .show()
                        }
                )
    }

}
