/*
 * Foreground Android service that runs IEnqueue tasks on a PriorityThreadPool sized by
 * EnqueueHelper. Tasks arrive through ServiceBinder.push, which recreates the pool if it has shut
 * down, prepares the task and executes it. Each pool shuts itself down once its queue is empty.
 * When the current pool terminates, a message to the main-thread handler removes the notification
 * and stops the service. Creating a pool posts a message that puts the service back in the
 * foreground.
 */
package com.melvetix.common.services.enqueue

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message

import androidx.core.app.NotificationCompat

import com.melvetix.R
import com.melvetix.common.concurrent.priority.PriorityThreadPool
import com.melvetix.common.ext.string

internal class ExecutorService : Service() {

    companion object {

        fun start(activity: Activity) {
            // The foreground notification needs a small icon, so -1 means EnqueueHelper was never
            // set up.
            if (EnqueueHelper.mSmallIcon == -1) {
                throw Exception("Please init the EnqueueHelper before you use ExecutorService")
            }

            val intent = Intent(activity, ExecutorService::class.java)

            // From Android O a started background service must use startForegroundService and then
            // call startForeground, which onCreate does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(intent)
            } else {
                activity.startService(intent)
            }

        }

    }

    private var MESSAGE_START = 0
    private val MESSAGE_STOP = 1

    inner class ServiceBinder : Binder() {

        fun push(task: IEnqueue) {
            this@ExecutorService.push(task)
        }

    }


    private val mHandler by lazy {
        InnerHandler()
    }

    private val mNotificationManager by lazy {
        this@ExecutorService.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
    }


    override fun onCreate() {
        mNotificationManager?.notify(mNotificationId, notification)
        startForeground(mNotificationId, notification)
    }

    override fun onBind(intent: Intent?): IBinder? {
        if (EnqueueHelper.mSmallIcon == -1) {
            throw Exception("Please init the EnqueueHelper before you use ExecutorService")
        }

        return ServiceBinder()
    }


    private val notification by lazy {
        val builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationCompat.Builder(
                this@ExecutorService,
                mNotificationChannel()
            ) else NotificationCompat.Builder(this@ExecutorService)

        builder.setSmallIcon(EnqueueHelper.mSmallIcon)
            .setLargeIcon(
                if (EnqueueHelper.mLargeIcon != -1) BitmapFactory.decodeResource(
                    resources,
                    EnqueueHelper.mLargeIcon
                ) else null
            )
            .setShowWhen(false)
            .setOngoing(true)
            .build()
    }

    /**
     * One fixed id, so notify, startForeground and stopForeground all act on the same
     * notification.
     */
    private val mNotificationId: Int = Int.MAX_VALUE - 1
    @Volatile
    private var mThreadPoolExecutor = createThreadPool()


    /**
     * Holds the same lock as the onAfterExecute block. Example: task A finishes with an empty
     * queue, so its pool shuts down. Pushing B then sees isShutdown, builds a new pool and
     * re-posts MESSAGE_START. When the old pool terminates it no longer matches
     * mThreadPoolExecutor, so the service is not stopped.
     */
    internal fun push(task: IEnqueue) = synchronized(this@ExecutorService) {
        if (mThreadPoolExecutor.pool().isShutdown) {
            mThreadPoolExecutor = createThreadPool()
        }
        // prepare must run before execute because the task's run() uses the service it stores.
        task.prepare(this@ExecutorService)
        mThreadPoolExecutor.execute(task)
    }

    fun runOnUiThread(method: () -> Unit) {
        mHandler.post { method() }
    }

    private fun mNotificationChannel(): String {
        // The channel id is the class name, so repeated calls reuse one channel; it has low
        // importance and no lights, vibration or badge.
        val channel = NotificationChannel(
            ExecutorService::class.java.name,
            string(R.string.inf_Low),
            NotificationManager.IMPORTANCE_LOW
        )
        channel.setBypassDnd(false)  //是否绕过请勿打扰模式
        channel.enableLights(false) //闪光
        channel.enableVibration(false) //震动
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        mNotificationManager?.apply {
            createNotificationChannel(channel)
        }

        return channel.id
    }

    private fun createThreadPool(): PriorityThreadPool {
        // Posted to the main looper, so startForeground runs there after this method returns.
        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_START))

        val threadPoolExecutor = PriorityThreadPool(
            corePoolSize = EnqueueHelper.corePoolSize,
            maximumPoolSize = EnqueueHelper.maximumPoolSize,
            keepAliveTime = EnqueueHelper.keepAliveTime,
            timeUnit = EnqueueHelper.mTimeUnit
        )

        // Shut the pool down once its queue drains; push() creates a new one when needed
        threadPoolExecutor.onAfterExecute {
            synchronized(this@ExecutorService) {
                if (threadPoolExecutor.queue.isEmpty()) {
                    threadPoolExecutor.shutdown()
                }
            }
        }

        // Stop the service only if the terminated pool is still the current one
        threadPoolExecutor.onTerminated {
            if (mThreadPoolExecutor == threadPoolExecutor) {
                mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_STOP))
            }
        }

        return threadPoolExecutor
    }

    private inner class InnerHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == MESSAGE_START) this@ExecutorService.startForeground(
                mNotificationId,
                notification
            ) else if (msg.what == MESSAGE_STOP) {
                // stopForeground(true) also removes the notification; stopSelf ends the service
                // only once no client remains bound.
                this@ExecutorService.stopForeground(true)
                this@ExecutorService.stopSelf()
            }

        }
    }

}
