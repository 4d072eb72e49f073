/*
 * Logging shortcuts that print any receiver's toString() through Logger, plus string-resource
 * lookups.
 */
package com.v6.utils.extFun

import android.content.Context
import android.text.TextUtils

import cococ.widget.app.App

import com.orhanobut.logger.Logger

/**
 * The tag defaults to the receiver's simple class name; an empty tag, as an anonymous class gives,
 * logs untagged. e and d follow the same rule.
 */
fun Any.i(tag: String = javaClass.simpleName) {
    when (TextUtils.isEmpty(tag)) {
        false -> Logger.t(tag).i(toString())
        else -> Logger.i(toString())
    }
}

fun Any.e(tag: String = javaClass.simpleName) {
    when (TextUtils.isEmpty(tag)) {
        false -> Logger.t(tag).e(toString())
        else -> Logger.e(toString())
    }
}

fun Any.d(tag: String = javaClass.simpleName) {
    when (TextUtils.isEmpty(tag)) {
        false -> Logger.t(tag).d(toString())
        else -> Logger.d(toString())
    }
}

/**
 * Resolves through the context returned by App.getContext().
 */
fun Any.getString(id: Int): String = getString(App.getContext(), id)

fun Any.getString(context: Context, id: Int): String = context.resources.getString(id)

fun Any.getString(context: Context, id: Int, string: String): String = context.resources.getString(id, string)
