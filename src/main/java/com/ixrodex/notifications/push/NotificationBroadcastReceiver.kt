/*
 * Turns taps and dismissals of notifications into app events. Each notification's pending intents
 * deliver a broadcast here carrying a push entity and a notification id, and onReceive cancels
 * that notification before acting on the intent's action. A click publishes the entity to the
 * click stream and opens RouterActivity with it, while a delete only publishes to the delete
 * stream. The streams live in the companion object, so all subscribers share them and receive only
 * events sent after they subscribe.
 */
package com.ixrodex.notifications.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.redirect.RouterActivity

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 통지 BroadcastReceiver
 */
class NotificationBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val action = intent.action
        val entity = intent.getParcelableExtra<PushEntity>("notification_push_entity")
        val channelId: String? = intent.getStringExtra(
            "notification_channel_id")
        // -1 is the fallback when the extra is absent, and it is still passed to cancel below.
        val nid: Int = intent.getIntExtra(
            "notification_id", -1)
        NotificationHelper.cancel(nid)
        if ("notification_click" == action) {
            onNotificationClickListener.onNext(entity!!)
            val clickIntent = Intent(context, RouterActivity::class.java)
            clickIntent.putExtra("PUSH_ENTITY", entity)
            // A receiver's context is not an activity, so starting an activity from it needs a new
            // task.
            clickIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(clickIntent)
        } else if ("notification_delete" == action) {
            onNotificationDeleteListener.onNext(entity!!)
        }
    }

    companion object {
        /**
         * toSerialized lets onNext be called from any thread, and hide() below hands out read-only
         * views so callers cannot emit.
         */
        private val onNotificationPopupListener: Subject<PushEntity> = PublishSubject.create<PushEntity>().toSerialized()
        private val onNotificationDeleteListener: Subject<PushEntity> = PublishSubject.create<PushEntity>().toSerialized()
        private val onNotificationClickListener: Subject<PushEntity> = PublishSubject.create<PushEntity>().toSerialized()
        fun onNotificationPopupListener(): Observable<PushEntity> =
            onNotificationPopupListener.hide()
        fun onNotificationDeleteListener(): Observable<PushEntity> =
            onNotificationDeleteListener.hide()
        fun onNotificationClickListener(): Observable<PushEntity> =
            onNotificationClickListener.hide()
    }
}
