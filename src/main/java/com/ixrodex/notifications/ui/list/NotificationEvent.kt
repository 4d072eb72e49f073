package com.ixrodex.notifications.ui.list

import io.reactivex.subjects.PublishSubject

/** "Notifications changed": sent after a notification is read or deleted, or all are cleared. */
object NotificationEvent {
    val onChanged: PublishSubject<Unit> = PublishSubject.create()

    fun send() = onChanged.onNext(Unit)
}
