package torrito.lib

import android.util.Log

fun i(tag: String, msg: String) {
    Log.i(tag, msg)
}

fun i(any: Any, tag: String, msg: String) {
    Log.i(tag, "${any::class.java.simpleName}: $msg")
}

fun e(msg: String) {
    Log.e("torrito", msg)
}

fun e(tag: String, msg: String) {
    Log.e(tag, msg)
}

fun e(any: Any, tag: String, msg: String) {
    Log.e(tag, "${any::class.java.simpleName}: $msg")
}
