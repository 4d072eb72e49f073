package valronor.ui.find

import android.util.Log

/** Log of the find-friend feature. */
object MeridianDebug {
    private const val TAG = "MeridianDebug"

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun error(msg: String, e: Throwable? = null) {
        Log.e(TAG, msg, e)
    }
}
