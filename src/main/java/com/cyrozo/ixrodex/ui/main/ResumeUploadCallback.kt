/*
 * Upload callback for a picked resume file. It sends the path through RecruiterApi with a loading
 * indicator. It registers the subscription with the fragment and toasts on success.
 */
package com.cyrozo.ixrodex.ui.main

import cococ.widget.ui.CBaseFragment
import com.ixrodex.user.source.remote.RecruiterApi
import com.ixrodex.utils.withLoading
import com.google.gson.JsonObject
import io.reactivex.functions.BiConsumer

/**
 * Implements the (name, path) function type so it can be passed to selectFile as its callback.
 */
internal class ResumeUploadCallback(private val fragment: CBaseFragment) : (String, String) -> Unit {
    override fun invoke(name: String, path: String) {
        fragment.addDisposable(
            RecruiterApi()
                .updateResume(path)
                .compose(withLoading(fragment.basicActivity))
                .subscribe(BiConsumer { _: JsonObject?, err: Throwable? ->
                    if (err == null) fragment.toast("Uploaded Successfully")
                    // A failed upload shows no toast; the error is only printed.
                    err?.printStackTrace()
                })
        )
    }
}
