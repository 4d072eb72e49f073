package com.melvetix.common.ext

import android.util.SparseArray

val <T> SparseArray<T>.lastKeyOrNull: Int?
    get() = if (size() == 0) null else keyAt(size() - 1)

val <T> SparseArray<T>.lastOrNull: T?
    get() = if (size() == 0) null else valueAt(size() - 1)

/**
 * The new key follows the last one, so with keys 0 to 2 the item goes under key 3.
 */
fun <T> SparseArray<T>.put(t: T): Int {
    val key = (lastKeyOrNull ?: -1) + 1
    put(key, t)
    return key
}

fun <T> SparseArray<T>.removeLast() {
    if (size() == 0) return
    val index: Int = size() - 1
    if (index >= 0) removeAt(index)
}
