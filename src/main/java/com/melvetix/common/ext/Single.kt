/*
 * Helpers for RxJava Single: emitter calls that do nothing once the subscriber has disposed, a
 * subscribe that folds a false result and an error into one callback, and subscriptions bound to
 * an Android lifecycle through AutoDispose.
 */
package com.melvetix.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.melvetix.common.Common
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

fun <T : Any> SingleEmitter<T>.safeOnSuccess(t: T) {
    // After disposal a success would be dropped and an error sent to the global handler, so the
    // call is skipped.
    if (!isDisposed) onSuccess(t)
}

fun <T> SingleEmitter<T>.safeOnError(t: Throwable) {
    if (!isDisposed) onError(t)
}

fun <T> SingleEmitter<T>.safeOnError(message: String) {
    if (!isDisposed) onError(Throwable(message))
}

fun <T> SingleEmitter<T>.safeOnError(messageResId: Int) {
    // The message text is the string resource looked up through Common.application.
    if (!isDisposed) onError(Throwable(Common.application.string(messageResId)))
}

fun Single<Boolean>.trueOrError(succeeded: () -> Unit, falseOrError: (t: Throwable?) -> Unit): Disposable =
        subscribe({ if (!it) falseOrError(null) else succeeded() }, { falseOrError(it) })


fun <T> Single<T>.autoDisposable(lifecycle: LifecycleOwner): SingleSubscribeProxy<T> =
        `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle.lifecycle)))

fun <T> Single<T>.autoDisposable(lifecycle: Lifecycle): SingleSubscribeProxy<T> =
        `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
