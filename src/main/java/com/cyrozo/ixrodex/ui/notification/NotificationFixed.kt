/*
 * Pairs a sender with a one-shot listener for an in-process broadcast. sendCreated posts
 * action_notification_create through LocalBroadcastManager, and onReceive registers a receiver
 * that runs cb on the next such broadcast.
 */
package com.cyrozo.ixrodex.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

const val action_notification_create = "action_notification_create"

fun PageFragment.sendCreated() {
    LocalBroadcastManager.getInstance(context!!).sendBroadcast(Intent(action_notification_create))
}

fun NotificationPage.onReceive(cb: () -> Unit) {
    val createdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, message: Intent?) {
            cb()
            // Unregistering right after cb means each registration fires at most once.
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(this)
        }
    }
    LocalBroadcastManager.getInstance(context!!)
        .registerReceiver(createdReceiver, IntentFilter(action_notification_create))
}
