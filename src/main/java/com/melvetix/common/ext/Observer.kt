/*
 * Holds one value and pushes it to registered listener lambdas, both when set replaces it and when
 * notifyChanged re-sends it unchanged.
 */
package com.melvetix.common.ext

class Observer<T>(private var t: T) {

    private val observes = arrayListOf<(T) -> Unit>()

    fun set(t: T) {
        this.t = t
        observes.forEach { it.invoke(t) }
    }

    fun get(): T = t

    fun observeForever(method: (T) -> Unit) {
        // A new listener gets the current value at once, and an equal lambda is registered only
        // once.
        method.invoke(t)
        if (!observes.contains(method)) observes.add(method)
    }

    fun removeObserve(method: (T) -> Unit) {
        observes.remove(method)
    }

    fun notifyChanged() {
        observes.forEach { it.invoke(t) }
    }
}
