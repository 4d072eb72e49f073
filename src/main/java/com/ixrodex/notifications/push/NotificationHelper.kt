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
        // Posting with an id already shown replaces that notification instead of adding a new one.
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
        // The notification is removed after 3.5 s on the main thread; errors are swallowed. If it
        // was dismissed earlier, cancelling the absent id has no effect.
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
     * Attaches click and delete broadcasts that carry the entity and id to
     * NotificationBroadcastReceiver.
     */
    fun NotificationCompat.Builder.pending2Broadcast(
        context: Context,
        nid: Int,
        entity: PushEntity,
        channelId: String,
    ): NotificationCompat.Builder {
        val intent1 = Intent(context, NotificationBroadcastReceiver::class.java)
        intent1.action = "notification_click"
        intent1.putExtra("notification_push_entity", entity)
        intent1.putExtra("notification_channel_id", channelId)
        intent1.putExtra("notification_id", nid)
        // Both PendingIntents use nid as request code but stay distinct because their actions
        // differ. FLAG_UPDATE_CURRENT overwrites the extras of a matching one, so reusing a nid
        // makes the latest entity win.
        val pendingIntent1 = PendingIntent.getBroadcast(
            context,
            nid,
            intent1,
            PendingIntent.FLAG_UPDATE_CURRENT)
        setContentIntent(pendingIntent1)
        val intent5 = Intent(context, NotificationBroadcastReceiver::class.java)
        intent5.action = "notification_delete"
        intent5.putExtra("notification_push_entity", entity)
        intent5.putExtra("notification_channel_id", channelId)
        intent5.putExtra("notification_id", nid)
        val pendingIntent5 = PendingIntent.getBroadcast(
            context,
            nid,
            intent5,
            PendingIntent.FLAG_UPDATE_CURRENT)
        setDeleteIntent(pendingIntent5)
        return this
    }
}
