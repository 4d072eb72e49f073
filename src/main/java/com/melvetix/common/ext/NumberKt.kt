package com.melvetix.common.ext

/**
 * 判断数字为空或者0
 */
fun Number?.isNullOrZone() = this == null || this.toInt() == 0

/**
 * 每个数都执行
 */
inline fun Int.forEach(each: (index: Int) -> Unit) {
    (0 until this).forEach { each(it) }
}
