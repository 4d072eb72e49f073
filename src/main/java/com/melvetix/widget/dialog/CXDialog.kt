/*
 * Builds an alert-style dialog for an AppCompatActivity through chained calls that fill one
 * inflated layout with a title, a message and up to two buttons, each call returning the same
 * instance. The dialog also observes the activity lifecycle. It hides itself on stop and reappears
 * on start if it was showing. It cancels itself on destroy and will not show once the activity is
 * destroyed. Text and button calls can come in any order before show(), but the divider between
 * the buttons is decided by whichever button call runs last.
 */
package com.melvetix.widget.dialog

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.melvetix.R
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.string
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.visible
import com.melvetix.common.ext.width

class CXDialog(private val activity: AppCompatActivity, themeResId: Int = 0) :
    Dialog(activity, themeResId), LifecycleObserver {

    /**
     * Inflated during construction, with the window's root view as parent but not attached; every
     * builder method finds its views inside this one container.
     */
    private val mContainer = activity.inflate(R.layout.inf_alert_dialog, window?.decorView?.rootView as FrameLayout?, false)

    // Set when the dialog was hidden on stop, so it is shown again on start
    private var autoDismiss = false

    init {

        // If the activity is already started, the registry replays ON_START here; that does
        // nothing because autoDismiss is still false.
        activity.lifecycle.addObserver(this)

        setCancelable(false)

        setContentView(mContainer)

        transparentBackground()

        width(0.8f)

        setDimAmount(0.42f)

    }

    fun title(title: String) = apply {
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_title).text = title
        // An empty title hides the title view, so title("") removes it rather than leaving a blank
        // line.
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_title).visible(title.isNotEmpty())
    }

    fun title(@StringRes res: Int) = title(mContainer.string(res))

    fun message(message: String) = apply {
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_desc).text = message
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_desc).visible(message.isNotEmpty())
    }

    fun message(@StringRes res: Int) = message(mContainer.string(res))

    fun cancelable(cancelable: Boolean) = apply { setCancelable(cancelable) }

    fun onPositive(button: String, receiver: CXDialog.(CXDialog) -> Unit = { dismiss() }) = apply {
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_positive).visible()
        // The divider follows the negative button's current visibility, so with onPositive then
        // onNegative the first call passes false and the second passes true.
        mContainer.findViewById<View>(R.id.inf_alert_dialog_divider).visible(mContainer.findViewById<TextView>(R.id.inf_alert_dialog_negative).visibility == View.VISIBLE)
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_positive).text = button
        // A click runs the receiver with this dialog as both receiver and argument; the default
        // only dismisses.
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_positive).onClick { receiver(this@CXDialog, this@CXDialog) }
    }

    fun onPositive(@StringRes button: Int, receiver: CXDialog.(CXDialog) -> Unit = { dismiss() }
    ) = onPositive(mContainer.string(button), receiver)

    fun onNegative(button: String, receiver: CXDialog.(CXDialog) -> Unit = { dismiss() }
    ) = apply {

        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_negative).visible()
        mContainer.findViewById<View>(R.id.inf_alert_dialog_divider).visible(mContainer.findViewById<TextView>(R.id.inf_alert_dialog_positive).visibility == View.VISIBLE)
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_negative).text = button
        mContainer.findViewById<TextView>(R.id.inf_alert_dialog_negative).onClick { receiver(this@CXDialog, this@CXDialog) }
    }

    fun onNegative(@StringRes button: Int, receiver: CXDialog.(CXDialog) -> Unit = { dismiss() }
    ) = onNegative(mContainer.string(button), receiver)

    /**
     * onOK, onCancel and onNoThanks only fix the button label; onCancel sets the negative button
     * and is not a cancel listener.
     */
    fun onOK(receiver: CXDialog.(CXDialog) -> Unit = { dismiss() }
    ) = onPositive(R.string.btn_dialog_ok, receiver)

    fun onCancel(receiver: CXDialog.(CXDialog) -> Unit = { dismiss() }
    ) = onNegative(R.string.btn_dialog_cancel, receiver)

    fun onNoThanks(receiver: CXDialog.(CXDialog) -> Unit = { dismiss() }
    ) = onNegative(R.string.btn_dialog_no_thank, receiver)

    override fun show() {

        // A show() requested after the activity is destroyed is silently dropped.
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return

        super.show()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        // Only a dialog visible at stop is flagged, so one already dismissed stays closed after
        // start.
        if (isShowing) {
            dismiss()
            autoDismiss = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        // Goes through the overridden show(), so the destroyed check still applies, and the flag
        // is cleared either way.
        if (autoDismiss) show()
        autoDismiss = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        // Uses cancel() rather than dismiss(), so any cancel listener also runs when the activity
        // goes away.
        if (isShowing) cancel()
    }

}
