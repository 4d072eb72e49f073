/*
 * String extensions for capitalising, MD5 hashing, format checks against Android Patterns and a
 * regular expression, digit and integer tests, and null-to-default conversion.
 */
package com.melvetix.common.ext

import android.util.Patterns
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern

/**
 * Splits on single spaces and upper-cases each word's first letter; every word gets a trailing
 * space, so "ab cd" gives "Ab Cd ".
 */
fun String.capitalizeFirst(): String =
        split(" ".toRegex()).dropLastWhile(String::isEmpty).fold("") { builder, str -> "$builder${str.take(1).toUpperCase() + str.drop(1)} " }


fun String.toUpperCase(start: Int, end: Int): String =
        if (this.isEmpty())
            this
        else {
            // Leading whitespace is trimmed first, so start and end index the trimmed text: "
            // abc" with 0 and 1 gives "Abc".
            val str = this.trimStart().toString()
            str.substring(0, start) + str.substring(start, end).toUpperCase() + str.substring(end)
        }

fun String.getMD5(): String {
    return try {
        val instance = MessageDigest.getInstance("MD5")
        // The text is encoded as UTF-8, the default of Kotlin's toByteArray.
        instance.update(this.toByteArray())
        // Padded to the 32 hex digits of an MD5, leading zeros included.
        BigInteger(1, instance.digest()).toString(16).padStart(32, '0')
    } catch (e: Exception) {
        // On any failure the trace is printed and an empty string is returned.
        e.printStackTrace()
        ""
    }
}

fun String.isPhoneNumber(): Boolean =
        android.util.Patterns.PHONE.matcher(this).matches()

fun String.isEmail(): Boolean =
        Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$").matcher(this).matches()

fun String.isUrl(): Boolean =
        Patterns.WEB_URL.matcher(this).matches()

fun String.isIPAddress(): Boolean =
        Patterns.IP_ADDRESS.matcher(this).matches()

fun String?.isNumeric(): Boolean {
        return if (this == null || this.isEmpty())
            false
        else {
            var i = this.length
            // Scans from the end and stops at the first non-digit, so "-5" and "1.0" fail;
            // Character.isDigit also accepts non-ASCII digits.
            while (--i >= 0) {
                if (!Character.isDigit(this[i])) return false
            }
            true
        }
}

fun String?.isInteger(): Boolean =
        if (this == null || this.isEmpty())
            false
        else
            this.matches("^[-\\+]?[\\d]*$".toRegex())

/**
 * Null, non-numeric and out-of-range strings all give 0.
 */
fun String?.toNumber(): Int =
        if (this == null) 0 else if (this.isNumeric()) this.toIntOrNull() ?: 0 else 0

/**
 * Null becomes the empty string; any other value is returned unchanged.
 */
fun String?.toNotNull(): String = if (this == null) "" else this
