package com.v6

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel {

    private val disposables = CompositeDisposable()

    open fun subscribe() {}

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun unSubscribe() {
        disposables.clear()
    }
}
