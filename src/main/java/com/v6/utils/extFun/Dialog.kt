package com.v6.utils.extFun

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog.Builder
import com.ixrodex.R

/**
 * Unlike the other helpers, this has no default action. Each setter replaces any button of the
 * same kind set before, so onYes and onOK overwrite each other.
 */
fun Builder.onYes(receiver: () -> Unit): Builder = this
        .setPositiveButton(context.getString(R.string.btn_dialog_positive))
        { dialog, _ ->
            receiver()
            // cancel() rather than dismiss() also fires any OnCancelListener.
            dialog.cancel()
        }


/**
 * the action will be invoked on click
 */
fun Builder.onNo(receiver: () -> Unit = {}): Builder = this
        .setNegativeButton(context.getString(R.string.btn_dialog_negative))
        { dialog, _ ->
            receiver()
            dialog.cancel()
        }

/**
 * the action will be invoked on click
 */
fun Builder.onNoThank(receiver: () -> Unit = {}): Builder = this
        .setNegativeButton(context.getString(R.string.btn_dialog_no_thank))
        { dialog, _ ->
            receiver()
            dialog.cancel()
        }

/**
 * the action will be invoked on click
 */
fun Builder.onOK(receiver: () -> Unit = {}): Builder = this
        .setPositiveButton(context.getString(com.ixrodex.palo.R.string.btn_dialog_ok))
        { dialog, _ ->
            receiver()
            dialog.cancel()
        }


/**
 * the action will be invoked on click
 */
fun Builder.onCancel(receiver: () -> Unit = {}): Builder = this
        .setNegativeButton(context.getString(R.string.btn_dialog_cancel))
        { dialog, _ ->
            receiver()
            dialog.cancel()
        }

/**
 * the action should be custom ,the button will be auto dismiss on click
 */
fun Builder.onPositive(button: String, receiver: () -> Unit = {})
        : Builder = this
        .setPositiveButton(button) { dialog, _ ->
            receiver()
            dialog.cancel()
        }

/**
 * the action should be custom, the button will be auto dismiss on click
 */
fun Builder.onNegative(button: String, receiver: () -> Unit = {})
        : Builder = this
        .setNegativeButton(button) { dialog, _ ->
            receiver()
            dialog.cancel()
        }

/**
 * the action should be custom, the button will be auto dismiss on click
 * @param autoCancel if you need custom cancel on click, set false
 */
fun Builder.onNeutral(button: String, autoCancel: Boolean = true, receiver: (DialogInterface) -> Unit = {})
        : Builder = this
        .setNeutralButton(button) { dialog, _ ->
            receiver(dialog)
            if (autoCancel) {
                dialog.cancel()
            }
        }
