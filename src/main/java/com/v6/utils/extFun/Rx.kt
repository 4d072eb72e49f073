/*
 * Subscribe shortcuts for Observable and Single that pass each value to the handler. Every error
 * is logged through DevApi under "OfflineTesting" and its stack trace is printed. The Disposable
 * is returned.
 */
package com.v6.utils.extFun

import com.v6.data.source.DevApi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.subscribePlus(onNext: (T) -> Unit): Disposable {
    return subscribe({
        onNext(it)
    }, {
        DevApi.log("OfflineTesting", "subscribePlus printStackTrace: " + DevApi.stackTraceString(it))
        it.printStackTrace()
    })
}

fun <T> Single<T>.subscribePlus(onSuccess: (T) -> Unit): Disposable {
    return subscribe({
        onSuccess(it)
    }, {
        DevApi.log("OfflineTesting", "subscribePlus printStackTrace: " + DevApi.stackTraceString(it))
        it.printStackTrace()
    })
}
