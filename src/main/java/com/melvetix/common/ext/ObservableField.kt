/*
 * Extensions for data-binding ObservableField: a change listener whose lifetime is tied to a
 * LifecycleOwner, and list helpers that treat a null value as an empty list.
 */
package com.melvetix.common.ext

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

fun <T> ObservableField<T>.addOnPropertyChangedCallback(owner: LifecycleOwner, method: (t: T) -> Unit) {
    val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            get()?.let(method)
        }
    }
    addOnPropertyChangedCallback(callback)
    owner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            // Unregistering at ON_DESTROY stops the field from calling method after the owner is
            // destroyed.
            removeOnPropertyChangedCallback(callback)
        }
    })
}

val <T> ObservableField<out List<T>>.notNull: List<T>
    get() = get() ?: arrayListOf()

/**
 * Works on the list in place through a MutableList cast and returns what the delegated replaceAt
 * returns.
 */
fun <T> ObservableField<out List<T>>.replaceAt(item: T, method: (T) -> Boolean): Boolean = (notNull as MutableList<T>).replaceAt(item, method)
