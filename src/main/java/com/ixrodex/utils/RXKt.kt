/*
 * Extension helpers for Android text editors and RxJava chains. Each onKey* call sets one IME
 * action on an EditText and installs a listener that runs the callback only for that action,
 * replacing any earlier editor-action listener. The transformers run Single or Observable work on
 * the io scheduler and deliver results on the main thread, or tie a Single to an activity's
 * loading indicator. The error helpers read a Retrofit HttpException's error body as JSON.
 */
package com.ixrodex.utils

import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.toast
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Returning false leaves the Done action unconsumed, so the editor's default handling still runs.
 */
private val defaultOnKeyDone = { false }

private class OnKeyDoneListener(
        private val textView: TextView,
        private val cb: () -> Boolean
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            return cb()
        }
        return false
    }
}

fun EditText.onKeyDone(cb: () -> Boolean = defaultOnKeyDone) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener(OnKeyDoneListener(this, cb))
}

private val defaultOnKeySearch: () -> Boolean = { false }

private class OnKeySearchListener(
        private val textView: TextView,
        private val cb: () -> Boolean
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            return cb()
        }
        return false
    }
}

fun EditText.onKeySearch(cb: () -> Boolean = defaultOnKeySearch) {
    imeOptions = EditorInfo.IME_ACTION_SEARCH
    setOnEditorActionListener(OnKeySearchListener(this, cb))
}

private val defaultOnKeyNext: () -> Boolean = { false }

private class OnKeyNextListener(
        private val textView: TextView,
        private val cb: () -> Boolean
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            return cb()
        }
        return false
    }
}

fun EditText.onKeyNext(cb: () -> Boolean = defaultOnKeyNext) {
    imeOptions = EditorInfo.IME_ACTION_NEXT
    // Only a TYPE_NULL editor is switched to text input; any other input type is kept.
    if (inputType == InputType.TYPE_NULL) {
        inputType = InputType.TYPE_CLASS_TEXT
    }
    setOnEditorActionListener(OnKeyNextListener(this, cb))
}


fun <T : Any> io2mains(): ObservableTransformer<T, T> {
    return ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T> io2main(): SingleTransformer<T, T> {
    return SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}

/**
 * doFinally runs after success, error or disposal, so the loading indicator shown on subscribe is
 * closed on each of those paths.
 */
fun <T> withLoading(basic: BasicActivity): SingleTransformer<T, T> {
    return SingleTransformer { upstream ->
        upstream.doOnSubscribe { basic.showLoading() }
                .doFinally { basic.closeLoading() }
    }
}


/**
 * Errors are only printed; passing an error consumer keeps them away from RxJava's global error
 * handler.
 */
fun <T : Any> SingleSubscribeProxy<T>.subscribePlus(onSuccess: (T) -> Unit): Disposable {
    return subscribe(Consumer {
        onSuccess(it)
    }, Consumer<Throwable> { it.printStackTrace() })
}


/**
 * Null when there is no response, no error body, or invalid JSON; string() consumes the body
 * stream, which can be read only once.
 */
fun HttpException.jsonObject(): JSONObject? = response()?.errorBody()?.string()?.let { try { JSONObject(it) } catch (ignore: org.json.JSONException) { null } }


fun Throwable.toastErrorMgs(ctx: Context) {
    if (this is HttpException) {
        // Any failure reading or parsing the body is swallowed: no toast is shown, but the trace
        // below is still printed.
        try {
            val body = response()?.errorBody()?.string()
            if (body != null) {
                val jsonObject = JSONObject(body)
                val message = jsonObject.optString("msg")
                val key = jsonObject.optString("error")
                // Missing fields come back as empty strings; a toast shows if either is non-empty,
                // e.g. msg "Bad token" without error gives "Bad token " with a trailing space.
                if (!(message.isNullOrEmpty() && key.isNullOrEmpty())) {
                    ctx.toast("$message $key")
                }
            }
        } catch (ignore: Exception) {
        }
    }
    printStackTrace()
}
