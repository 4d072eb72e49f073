/*
 * Subscribes with only a next or success handler, printing any error's stack trace so the failure
 * counts as handled and does not reach RxJava's global error handler.
 */
package com.melvetix.common.ext

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.subscribePlus(onNext: (t: T) -> Unit): Disposable = subscribe(
        { onNext.invoke(it) },
        { it.printStackTrace() }
)

fun <T> Single<T>.subscribePlus(onSuccess: (t: T) -> Unit): Disposable = subscribe(
        { onSuccess.invoke(it) },
        { it.printStackTrace() }
)
