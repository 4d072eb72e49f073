/*
 * Writes strings, numbers, booleans and string sets into a private SharedPreferences file and
 * hands out that file for reads. Every call opens the file through Filebase.application, so init
 * must come first. The default file name is evaluated on each call, so a later configuration
 * change redirects the writes that follow.
 */
package com.melvetix.filebase

import android.content.Context
import android.content.SharedPreferences
import com.melvetix.filebase.Filebase.application
import com.melvetix.filebase.Filebase.mFasebaseConfig

/**
 * String 直接存入到sharedPreferences
 */
inline fun String.sp(key: String, file: String = mFasebaseConfig.mSPFileName) {
    val editor = application.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
    editor.putString(key, this)
    // apply updates the in-memory copy at once and writes to disk in the background, so a read
    // straight after sees the value.
    editor.apply()
}

inline fun Int.sp(key: String, file: String = mFasebaseConfig.mSPFileName) {
    val editor = application.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
    editor.putInt(key, this)
    editor.apply()
}

inline fun Float.sp(key: String, file: String = mFasebaseConfig.mSPFileName) {
    val editor = application.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
    editor.putFloat(key, this)
    editor.apply()
}

inline fun Set<String>.sp(key: String, file: String = mFasebaseConfig.mSPFileName) {
    val editor = application.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
    editor.putStringSet(key, this)
    editor.apply()
}

inline fun Boolean.sp(key: String, file: String = mFasebaseConfig.mSPFileName) {
    val editor = application.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
    editor.putBoolean(key, this)
    editor.apply()
}

/**
 * Reads default to the same file as the writers, so SP().getString("k", null) finds what
 * "v".sp("k") stored.
 */
inline fun SP(file: String = mFasebaseConfig.mSPFileName): SharedPreferences {
    return application.getSharedPreferences(file, Context.MODE_PRIVATE)
}
