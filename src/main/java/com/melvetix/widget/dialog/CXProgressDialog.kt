/*
 * Shows a loading dialog with a single message line, not cancelable by default. It observes a
 * separate LifecycleOwner rather than the context it inflates from. Its lifecycle handling matches
 * the alert dialog: hidden on stop, shown again on start if it had been showing, cancelled on
 * destroy, and never shown after destroy.
 */
package com.melvetix.widget.dialog

import android.content.Context
import android.app.Dialog
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.melvetix.R
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.string
import com.melvetix.common.ext.transparentBackground

class CXProgressDialog(context: Context, val lifecycle: LifecycleOwner, themeResId: Int = 0) :
    Dialog(context, themeResId), LifecycleObserver {

    private val mContainer = context.inflate(R.layout.inf_loading_dialog, window?.decorView?.rootView as FrameLayout?, false)

    // Set when the dialog was hidden on stop, so it is shown again on start
    private var autoDismiss = false

    init {

        lifecycle.lifecycle.addObserver(this)

        setCancelable(false)

        setContentView(mContainer)

        transparentBackground()

        setDimAmount(0.30f)

    }

    fun message(message: String) = apply {
        // Unlike the alert dialog, an empty message is set as is and its view is not hidden.
        mContainer.findViewById<TextView>(R.id.inf_loading_message).text = message
    }

    fun message(@StringRes res: Int) = message(mContainer.string(res))

    fun cancelable(cancelable: Boolean) = apply { setCancelable(cancelable) }

    override fun show() {

        // Checks the state of the owner that was passed in, not of the context.
        if (lifecycle.lifecycle.currentState == Lifecycle.State.DESTROYED) return

        super.show()

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        if (isShowing) {
            dismiss()
            autoDismiss = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        // Reshows through the overridden show(), which still skips a destroyed owner, and the flag
        // is reset in every case.
        if (autoDismiss) show()
        autoDismiss = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        if (isShowing) cancel()
    }

}
