package com.ixrodex.notifications.ui.list

import io.reactivex.subjects.PublishSubject

/** "Notifications changed": sent after a notification or a survey is read, a notification deleted, or all cleared. */
object NotificationEvent {
    val onChanged: PublishSubject<Unit> = PublishSubject.create()

    fun send() = onChanged.onNext(Unit)
}
