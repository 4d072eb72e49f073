package com.ixrodex.user.ui.login

import com.melvetix.common.base.BasicActivity
import com.melvetix.filebase.kv.KV
import com.melvetix.filebase.kv.insertOrUpdate2DB
import com.melvetix.widget.dialog.CXDialog

private const val LINKEDIN_TOKEN = "linkedin_token"

/** Keeps the LinkedIn access token in the key-value store. */
internal object SavePersistFunction : (String) -> Unit {
    override fun invoke(token: String) {
        token.insertOrUpdate2DB(LINKEDIN_TOKEN)
    }
}

internal object TakePersistFunction : () -> String? {
    override fun invoke(): String? = KV.query<String>(LINKEDIN_TOKEN)
}

/** A LinkedIn page started loading. */
internal class PageStartHandler(private val activity: BasicActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.showLoading()
    }
}

/** LinkedIn refused the token: ask the user to sign in again. */
internal class Token401Handler(private val activity: BasicActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            LoginPromptDialog(CXDialog(activity))
        }
    }
}
