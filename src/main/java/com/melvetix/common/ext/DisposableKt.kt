/*
 * Disposes the Disposable only if it has not been disposed already.
 */
package com.melvetix.common.ext

import io.reactivex.disposables.Disposable

fun Disposable.safeDispose() {
    if (!isDisposed) dispose()
}
