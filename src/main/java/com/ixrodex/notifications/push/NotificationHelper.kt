/*
 * Builds, posts, times out and cancels notifications. Callers get a NotificationCompat builder
 * from notification or progressing, attach click and delete handling with pending2Broadcast using
 * an id from NotificationConst, then post it through popup or toast with that same id. Keeping one
 * id throughout lets NotificationBroadcastReceiver later cancel the right notification.
 */
package com.ixrodex.notifications.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.ixrodex.notifications.source.entities.PushEntity
import com.melvetix.common.ext.color

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 消息辅助类
 */
object NotificationHelper {
    private val mNotificationManager =
        BusinessApp.instance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    /**
     * 消息提示
     * @param notification    消息句柄
     * @param notificationId  消息号
     */
    fun popup(
        notification: Notification,
        notificationId: Int = NotificationConst.nextNotificationId(),
    ): Int {
        // The default id is evaluated on each call, so a call without an id posts a new
        // notification, while reusing an id already shown replaces that one; the returned id lets
        // the caller update or cancel it.
        mNotificationManager?.notify(notificationId, notification)
        return notificationId
    }

    /**
     * 提示
     * @param notification    消息句柄
     * @param notificationId  消息号
     */
    fun toast(
        notification: Notification,
        notificationId: Int = NotificationConst.nextNotificationId(),
    ) {
        popup(notification, notificationId)
        // After 3500 ms the notification is cancelled on the main thread; timer errors are
        // swallowed and the subscription is not kept, so the cancel cannot be stopped early.
        Single.timer(3500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cancel(notificationId) }, { })
    }

    /**
     * 取消提示
     * @param id   消息号
     */
    fun cancel(id: Int) {
        mNotificationManager?.cancel(id)
    }

    /**
     * 消息句柄
     */
    fun notification(
        context: Context,
        channelId: String,
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.notifications_push_small_icon)
            .setColor(context.color(R.color.notifications_status_small_icon))
            .setOngoing(false)
    }

    /**
     * 进度句柄
     */
    fun progressing(
        context: Context,
        channelId: String,
        progress: Int = 0,
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setWhen(System.currentTimeMillis())
            .setProgress(100, progress, progress == 0)
            .setSmallIcon(R.drawable.notifications_push_small_icon)
            .setColor(context.color(R.color.notifications_status_small_icon))
            .setOngoing(true)
    }

    /**
     * The nid given here must be the id later passed to popup, because the receiver cancels by the
     * id stored in the extras.
     */
    fun NotificationCompat.Builder.pending2Broadcast(
        context: Context,
        nid: Int,
        entity: PushEntity,
        channelId: String,
    ): NotificationCompat.Builder {
        val clickIntent = Intent(context, NotificationBroadcastReceiver::class.java)
        clickIntent.action = "notification_click"
        clickIntent.putExtra("notification_push_entity", entity)
        clickIntent.putExtra("notification_channel_id", channelId)
        clickIntent.putExtra("notification_id", nid)
        // Both PendingIntents use nid as their request code and stay distinct only because their
        // actions differ; FLAG_UPDATE_CURRENT puts these extras into an existing matching
        // PendingIntent.
        val clickPendingIntent = PendingIntent.getBroadcast(
            context,
            nid,
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        setContentIntent(clickPendingIntent)
        val deleteIntent = Intent(context, NotificationBroadcastReceiver::class.java)
        deleteIntent.action = "notification_delete"
        deleteIntent.putExtra("notification_push_entity", entity)
        deleteIntent.putExtra("notification_channel_id", channelId)
        deleteIntent.putExtra("notification_id", nid)
        val deletePendingIntent = PendingIntent.getBroadcast(
            context,
            nid,
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        setDeleteIntent(deletePendingIntent)
        return this
    }
}
