package com.melvetix.common.ext

import android.util.SparseArray

val <T> SparseArray<T>.lastKeyOrNull: Int?
    get() = if (size() == 0) null else keyAt(size() - 1)

val <T> SparseArray<T>.lastOrNull: T?
    get() = if (size() == 0) null else get(size() - 1)

/**
 * The new key is the current size, so with keys 0 to 2 (size 3) the item goes under key 3.
 */
fun <T> SparseArray<T>.put(t: T): Int {
    val key = size()
    put(key, t)
    return key
}

fun <T> SparseArray<T>.removeLast() {
    if (size() == 0) return
    val key: Int = size() - 1
    if (key >= 0) remove(key)
}
