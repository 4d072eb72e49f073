package com.cyrozo.ixrodex.temp.agenda

import com.ixrodex.basic.BasicApi
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object AgendaApi : BasicApi<AgendaApi.AgendaService>(AgendaService::class.java) {

    interface AgendaService {
        @GET("/m/agenda/")
        fun agenda(@Query("token") token: String, @Query("meetingId") meetingId: String, @Query("type") type: String?): Single<List<AgendaVo>>

        @POST("/m/updateMyAgenda/")
        fun updateMyAgenda(@Query("token") token: String, @Query("meetingId") meetingId: String,
                           @Query("sessionId") sessionId: String, @Query("action") action: String): Single<JsonObject>
    }

    /** The meeting's sessions of [type] ("keynotes", "upcoming"...); all of them without one. */
    fun agenda(type: String? = null): Single<List<AgendaVo>> = api.agenda(user().token, meeting().id, type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** Adds the session to (or removes it from) the user's agenda; true when the server did. */
    fun updateMyAgenda(sessionId: String, add: Boolean): Single<Boolean> =
        api.updateMyAgenda(user().token, meeting().id, sessionId, if (add) "add" else "remove")
            .map { it.has("result") && it["result"].asString == "succeeded" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
