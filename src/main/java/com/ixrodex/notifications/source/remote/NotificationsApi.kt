/*
 * Wraps a Retrofit notification and survey service in RxJava Singles that run on the io scheduler
 * and deliver on the Android main thread. List calls flatten the reply, stamp each item with the
 * requested meeting id and rebuild the list, and surveys also take their read flag from the local
 * surveys table. Write calls reduce the JSON reply to a Boolean.
 */
package com.ixrodex.notifications.source.remote

import com.ixrodex.basic.BasicApi
import com.ixrodex.db.AppDatabase
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.ixrodex.notifications.source.entities.SurveyEntity
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class NotificationsApi : BasicApi<NotificationsApi.NotificationService>(NotificationService::class.java) {

  /**
   * Lazy, so the database instance is only fetched the first time getSurveys maps an item.
   */
  private val mSurveysDao by lazy {
    AppDatabase.getInstance().surveysDao
  }

  /**
   * Item order is kept, and an empty reply gives an empty list.
   */
  fun getNotifications(meetingId: String): Single<List<NotificationEntity>> {
    return api.getNotifications(user().token, meetingId)
        .toObservable()
        .flatMap { Observable.fromIterable(it) }
        .map {
          it.meetingId = meetingId
          it
        }
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  fun deleteNotification(id: String): Single<Boolean> {
    // The meeting comes from the current meeting() rather than a parameter, unlike
    // clearNotifications.
    return api.deleteNotification(user().token, meeting().id, id)
        .map {
          // True only when the reply has "result" equal to "succeeded"; a reply without that key
          // maps to false.
          if (it.has("result")) {
            "succeeded" == it["result"].asString
          } else {
            false
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  fun clearNotifications(meetingId: String): Single<Boolean> {
    // Differs from deleteNotification only by leaving out the notificationId query on the same
    // DELETE path.
    return api.clearNotifications(user().token, meetingId)
        .map {
          if (it.has("result")) {
            "succeeded" == it["result"].asString
          } else {
            false
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  fun getSurveys(meetingId: String): Single<List<SurveyEntity>> {
    return api.getSurveys(user().token, meetingId, "1")
        .toObservable()
        .flatMap { Observable.fromIterable(it) }
        .map {
          it.meetingId = meetingId
          // 获取是否已读标记
          val surveysEntity = mSurveysDao.query(it.id)
          it.isRead = surveysEntity?.isRead ?: false
          it
        }
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  fun readNotification(id: String): Single<Boolean> {

    val obj = JsonObject()
    // The body names the current meeting and the notification and is sent by POST to the same path
    // used for listing and deleting.
    obj.addProperty("meetingId", meeting().id)
    obj.addProperty("notificationId", id)

    return api.readNotification(user().token, obj)
        .map {
          if (it.has("result")) {
            "succeeded" == it["result"].asString
          } else {
            false
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }


  /**
   * One path, /m/notifications/, serves listing (GET), deleting one or all (DELETE, with or
   * without notificationId) and marking as read (POST).
   */
  interface NotificationService {
    @GET("/m/notifications/")
    fun getNotifications(@Query("token") token: String,
                         @Query("meetingId") meetingId: String)
        : Single<ArrayList<NotificationEntity>>

    @DELETE("/m/notifications/")
    fun deleteNotification(@Query("token") token: String,
                           @Query("meetingId") meetingId: String,
                           @Query("notificationId") notificationId: String)
        : Single<JsonObject>

    @DELETE("/m/notifications/")
    fun clearNotifications(@Query("token") token: String,
                           @Query("meetingId") meetingId: String): Single<JsonObject>

    @GET("/m/surveys/")
    fun getSurveys(@Query("token") token: String,
                   @Query("meetingId") meetingId: String,
                   @Query("enableNotification") enableNotification: String)
        : Single<ArrayList<SurveyEntity>>

    @POST("/m/notifications/")
    fun readNotification(@Query("token") token: String,
                         @Body body: JsonObject): Single<JsonObject>
  }
}
