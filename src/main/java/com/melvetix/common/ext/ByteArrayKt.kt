/*
 * Turns bytes into colon-separated two-digit hex text or into an unsigned integer, each in both
 * byte orders. Null input gives an empty string or 0.
 */
@file:JvmName("ByteArrayKt")

package com.melvetix.common.ext

import okhttp3.internal.and

/**
 * ByteArray to HexString
 *
 */
fun ByteArray?.toHex(): String {
    if (this == null) return ""
    val stringBuilder = StringBuilder()
    // Walks from the last byte to the first, so [0x01, 0xAB] becomes "ab:01".
    for (i in size - 1 downTo 0) {
        // The mask turns negative bytes into 0..255, so 0xAB prints as "ab" and not as a
        // sign-extended value.
        val v = get(i) and 0xFF
        if (v < 0x10) stringBuilder.append('0')
        stringBuilder.append(Integer.toHexString(v))
        if (i > 0) {
            stringBuilder.append(":")
        }
    }
    return stringBuilder.toString()
}

/**
 * ByteArray to reverse(高低位互换) HexString
 *
 */
fun ByteArray?.toReversedHex(): String {
    if (this == null) return ""
    val stringBuilder = StringBuilder()
    // Keeps array order, so [0x01, 0xAB] becomes "01:ab".
    for (i in 0 until size) {
        if (i > 0) {
            stringBuilder.append(":")
        }
        val v = get(i) and 0xFF
        if (v < 0x10) stringBuilder.append('0')
        stringBuilder.append(Integer.toHexString(v))
    }
    return stringBuilder.toString()
}

/**
 * ByteArray to decimal value
 *
 */
fun ByteArray?.toDec(): Long {
    if (this == null) return 0
    var result: Long = 0
    var order: Long = 1
    for (i in 0 until size) {
        // The first byte is least significant: [0x01, 0x02] gives 1 + 2*256 = 513. With more than
        // 8 bytes, the Long wraps.
        result += (get(i).toLong() and 0xFF) * order
        order *= 256
    }
    return result
}

/**
 * ByteArray to reverse(高低位互换) decimal value
 *
 */
fun ByteArray?.toReversedDec(): Long {
    if (this == null) return 0
    var result: Long = 0
    var order: Long = 1
    for (i in size - 1 downTo 0) {
        // The last byte is least significant: [0x01, 0x02] gives 2 + 1*256 = 258.
        result += (get(i).toLong() and 0xFF) * order
        order *= 256
    }
    return result
}
