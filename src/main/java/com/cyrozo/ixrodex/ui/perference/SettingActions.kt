package com.cyrozo.ixrodex.ui.perference

import io.reactivex.functions.Consumer

/** Cancelling the logout prompt keeps the user signed in. */
internal object LogoutCancelAction : () -> Unit {
    override fun invoke() {}
}

/** Cancelling the delete-account prompt keeps the account. */
internal object DeleteAccountCancelAction : () -> Unit {
    override fun invoke() {}
}

internal object DeleteAccountErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
