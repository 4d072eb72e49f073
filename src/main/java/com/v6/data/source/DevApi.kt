package com.v6.data.source

import android.util.Log

/** Developer log of the v6 layer. */
object DevApi {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun stackTraceString(t: Throwable): String = Log.getStackTraceString(t)
}
