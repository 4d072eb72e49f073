/*
 * Registers the app's notification channel groups and channels with the system the first time the
 * object is touched. It also hands out the channel ids and the running notification ids that the
 * rest of the push code uses. Everything happens in the init block in a fixed order: both groups
 * are created first so each channel can be attached to one of them, then five channels are created
 * one after another. Below Android O no group or channel is created, yet every id field is still
 * assigned, so callers can pass the ids without checking the version.
 */
package com.ixrodex.notifications.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.melvetix.common.ext.string

/**
 * 通用常量
 */
object NotificationConst {
    /**
     * Resolved on first use, which is the first string lookup in init.
     */
    private val mContext by lazy {
        BusinessApp.instance()
    }
    val mNotificationsChannel: String
    val mBeaconChannel: String
    val mMessagesChannel: String
    val mUploadChannel: String
    val mCompressChannel: String
    /**
     * Nullable cast: when no service is returned, every create call below becomes a no-op through
     * the safe calls.
     */
    private val mNotificationManager =
        BusinessApp.instance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    private val mDefaultGroup: String
    private val mMessagesGroup: String
    /**
     * Kept only in memory, so ids restart at 1 each time the process starts.
     */
    private var mNotificationId = 1
    fun nextNotificationId(): Int {
        // Post-increment: the first call returns 1 and leaves 2 for the next.
        return mNotificationId++
    }

    /**
     * The id given here must match the string later assigned to channel.group for a channel to
     * land in that group.
     */
    private fun channelGroupCreator(id: String, name: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val group = NotificationChannelGroup(id, name)
        mNotificationManager?.createNotificationChannelGroup(group)
    }

    init {
        channelGroupCreator("com.ixrodex", mContext.string(R.string.app_name))
        mDefaultGroup = "com.ixrodex"
        channelGroupCreator("group_message", mContext.string(R.string.Messages))
        mMessagesGroup = "group_message"
        // 创建定义消息通道的定义
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val MUSIC_URI = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + BusinessApp.instance().packageName
                        + "/" + R.raw.regular)
            // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as
            // heads-up.
            val channel = NotificationChannel(
                "channel_notifications", mContext.string(R.string.Notifications),
                NotificationManager.IMPORTANCE_HIGH)
            channel.setBypassDnd(false)
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            // Millisecond timings that alternate off and on, starting with a delay: wait 500,
            // vibrate 300, wait 500, vibrate 300.
            channel.vibrationPattern = longArrayOf(500, 300, 500, 300)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.group = mDefaultGroup
            // Once a channel exists, the system keeps its user-visible settings such as sound,
            // vibration and importance, so editing these values does not change channels already
            // created on installed devices.
            channel.setSound(
                MUSIC_URI, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build())
            mNotificationManager?.createNotificationChannel(channel)
        }
        mNotificationsChannel = "channel_notifications"
        // 创建定义消息通道的定义
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val MUSIC_URI = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + BusinessApp.instance().packageName
                        + "/" + R.raw.beacon)
            val channel = NotificationChannel(
                "channel_beacon", mContext.string(R.string.Beacon),
                NotificationManager.IMPORTANCE_HIGH)
            channel.setBypassDnd(false)
            channel.enableLights(true)
            channel.lightColor = Color.GREEN
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(500, 300, 500, 300)
            // Unlike the other two sounding channels, beacon notifications show no launcher badge.
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.group = mDefaultGroup
            channel.setSound(
                MUSIC_URI, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build())
            mNotificationManager?.createNotificationChannel(channel)
        }
        mBeaconChannel = "channel_beacon"
        // 创建定义消息通道的定义
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val MUSIC_URI = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + BusinessApp.instance().packageName
                + "/" + R.raw.regular)
            val channel = NotificationChannel(
                "channel_message", mContext.string(R.string.Message),
                NotificationManager.IMPORTANCE_HIGH)
            channel.setBypassDnd(false)
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(500, 300, 500, 300)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // This is the only channel placed in the messages group; the other four use the
            // default group.
            channel.group = mMessagesGroup
            channel.setSound(
                MUSIC_URI, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build())
            mNotificationManager?.createNotificationChannel(channel)
        }
        mMessagesChannel = "channel_message"
        // 创建定义消息通道的定义
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "channel_upload", mContext.string(R.string.Upload),
                NotificationManager.IMPORTANCE_LOW)
            channel.setBypassDnd(false)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.group = mDefaultGroup
            mNotificationManager?.createNotificationChannel(channel)
        }
        // Assigned outside the version check so that the val is initialized on every Android
        // version.
        mUploadChannel = "channel_upload"
        // 创建定义消息通道的定义
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "channel_compress", mContext.string(R.string.Compress),
                NotificationManager.IMPORTANCE_LOW)
            channel.setBypassDnd(false)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.group = mDefaultGroup
            mNotificationManager?.createNotificationChannel(channel)
        }
        mCompressChannel = "channel_compress"
    }
}
