@file:JvmName("DialogKt")

package com.melvetix.common

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.Builder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.melvetix.R

fun Builder.onOK(receiver: () -> Unit = {}): Builder = this
        .setPositiveButton(context.getString(R.string.btn_dialog_ok)) { dialog, _ ->
            receiver()
            dialog.cancel()
        }

fun Builder.onCancel(receiver: () -> Unit = {}): Builder = this
        .setNegativeButton(context.getString(R.string.btn_dialog_cancel)) { dialog, _ ->
            receiver()
            dialog.cancel()
        }

fun Builder.onYes(receiver: () -> Unit = {}): Builder = this
        .setPositiveButton(context.getString(R.string.btn_dialog_positive)) { dialog, _ ->
            receiver()
            dialog.cancel()
        }

fun Builder.onNo(receiver: () -> Unit = {}): Builder = this
        .setNegativeButton(context.getString(R.string.btn_dialog_negative)) { dialog, _ ->
            receiver()
            dialog.cancel()
        }

/**
 * Shows the dialog only while the owner is not destroyed; it is dismissed when the owner is.
 */
fun Builder.safeShow(owner: LifecycleOwner): AlertDialog {
    val dialog = create()
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        dialog.show()
        owner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(o: LifecycleOwner) {
                dialog.dismiss()
            }
        })
    }
    return dialog
}
