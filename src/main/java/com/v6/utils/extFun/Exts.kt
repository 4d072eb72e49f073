/*
 * Both helpers run block only when the receiver is null.
 */
package com.v6.utils.extFun

fun <T> T.ifNull(block: (T) -> T) = this ?: block(this)

inline fun <T> T?.isNull(block: () -> Unit) {
    if (this == null) {
        block()
    }
}
