package com.cyrozo.ixrodex.temp.agenda

import com.ixrodex.basic.BasicApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

object AgendaApi : BasicApi<AgendaApi.AgendaService>(AgendaService::class.java) {

    interface AgendaService {
        @GET("/m/agenda/")
        fun agenda(@Query("token") token: String, @Query("meetingId") meetingId: String): Single<List<AgendaVo>>
    }

    fun agenda(): Single<List<AgendaVo>> = api.agenda(user().token, meeting().id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
