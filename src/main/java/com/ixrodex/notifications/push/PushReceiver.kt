package com.ixrodex.notifications.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.iid.InstanceID
import com.ixrodex.notifications.push.NotificationHelper.pending2Broadcast
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.notifications.source.remote.PushApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The app's push entry. Google's push service (not part of the app) hands each message over as the
 * "com.google.android.c2dm.intent.RECEIVE" broadcast, its fields as extras (pid, mid, title, message,
 * link "page?value"); the message shows as a system notification whose tap NotificationBroadcastReceiver
 * routes. sendToken tells the server this device's push token.
 */
class PushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val entity = PushEntity().apply {
            pid = intent.getStringExtra("pid")
            mid = intent.getStringExtra("mid")
            title = intent.getStringExtra("title") ?: ""
            link = intent.getStringExtra("link") ?: ""
        }
        val channel = NotificationConst.mNotificationsChannel
        val nid = NotificationConst.nextNotificationId()
        NotificationHelper.popup(NotificationHelper.notification(context, channel)
            .setContentTitle(entity.title)
            .setContentText(intent.getStringExtra("message"))
            .pending2Broadcast(context, nid, entity, channel)
            .build(), nid)
    }

    companion object {
        /** Sends the instance id's push token (got off the main thread: it may block) to the server. */
        fun sendToken(context: Context) {
            Single.fromCallable { InstanceID.getInstance(context).getToken(context.packageName, "GCM") }
                .subscribeOn(Schedulers.io())
                .flatMap { PushApi().updatePushToken(it) }
                .subscribe({ }, { it.printStackTrace() })
        }
    }
}
