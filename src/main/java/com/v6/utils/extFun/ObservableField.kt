/*
 * Registers a callback that passes the field's current value to method, skipping null values, and
 * returns the callback so it can be removed later.
 */
package com.v6.utils.extFun

import androidx.databinding.Observable
import androidx.databinding.ObservableField

fun <T> ObservableField<T>.addOnPropertyChangedCallback(method: (Observable, Int, T) -> Unit):
        Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                get()?.let { method(sender, propertyId, it) }
            }
        }.also {
            addOnPropertyChangedCallback(it)
        }
