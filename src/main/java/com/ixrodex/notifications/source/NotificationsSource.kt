package com.ixrodex.notifications.source

import com.ixrodex.db.AppDatabase
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.ixrodex.notifications.source.entities.SurveyEntity
import com.ixrodex.notifications.source.remote.NotificationsApi
import com.ixrodex.notifications.ui.list.NotificationEvent
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Notifications and surveys of the current meeting: the server's lists kept in the local database. */
object NotificationsSource {
    private val mApi by lazy { NotificationsApi() }
    private val mNotificationsDao get() = AppDatabase.getInstance().notificationsDao
    private val mSurveysDao get() = AppDatabase.getInstance().surveysDao
    private val meetingId get() = GlobalHelper.meeting?.id ?: ""

    /** Replaces the stored notifications of the meeting with the server's list. */
    fun syncNotifications(): Single<List<NotificationEntity>> {
        val meetingId = meetingId
        return mApi.getNotifications(meetingId)
            .observeOn(Schedulers.io())
            .doOnSuccess {
                mNotificationsDao.clear(meetingId)
                mNotificationsDao.insertOrUpdate(*it.toTypedArray())
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun syncSurveys(): Single<Boolean> = surveys().map { true }

    fun notifications(): Single<List<NotificationEntity>> =
        syncNotifications().map { list -> list.filter { it.linkType != SimpleRouter.P_LOCAL_POLLS.path } }

    fun polls(): Single<List<NotificationEntity>> =
        syncNotifications().map { list -> list.filter { it.linkType == SimpleRouter.P_LOCAL_POLLS.path } }

    /** The meeting's stored polls, or its other stored notifications. */
    fun stored(polls: Boolean): List<NotificationEntity> =
        mNotificationsDao.ls(meetingId).filter { (it.linkType == SimpleRouter.P_LOCAL_POLLS.path) == polls }

    fun storedSurveys(): List<SurveyEntity> = mSurveysDao.ls(meetingId)

    /** The server's surveys with the locally kept read flags, stored for the meeting. */
    fun surveys(): Single<List<SurveyEntity>> =
        mApi.getSurveys(meetingId)
            .observeOn(Schedulers.io())
            .doOnSuccess { mSurveysDao.insertOrUpdate(*it.toTypedArray()) }
            .observeOn(AndroidSchedulers.mainThread())

    fun readNotification(id: String) {
        readNotification(id, {}, {})
    }

    fun readNotification(id: String?, onSuccess: () -> Unit, onError: () -> Unit) {
        if (id == null) {
            onError()
            return
        }
        mApi.readNotification(id)
            .observeOn(Schedulers.io())
            .doOnSuccess { if (it) mNotificationsDao.read(id) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { if (it) NotificationEvent.send() }
            .subscribe({ if (it) onSuccess() else onError() }, { onError() })
    }

    fun readSurveys(id: String) {
        Single.fromCallable { mSurveysDao.read(id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ NotificationEvent.send() }, { it.printStackTrace() })
    }

    /** Deletes every notification of the meeting on the server, then locally, and tells the lists. */
    fun clear(): Single<Boolean> {
        val meetingId = meetingId
        return mApi.clearNotifications(meetingId)
            .observeOn(Schedulers.io())
            .doOnSuccess { if (it) mNotificationsDao.clear(meetingId) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { if (it) NotificationEvent.send() }
    }
}
