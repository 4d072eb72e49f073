package com.ixrodex.notifications.ui.list

import com.ixrodex.db.AppDatabase
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.ixrodex.notifications.source.remote.NotificationsApi

/** Deletes single notifications: at once from the local store, then on the server. */
object NotificationsManager {
    private val mApi by lazy { NotificationsApi() }

    /** True when the stored notification was deleted. */
    fun deleteNotification(entity: NotificationEntity): Boolean {
        val deleted = AppDatabase.getInstance().notificationsDao.delete(entity.id) > 0
        if (deleted) mApi.deleteNotification(entity.id).subscribe({ }, { it.printStackTrace() })
        return deleted
    }
}
