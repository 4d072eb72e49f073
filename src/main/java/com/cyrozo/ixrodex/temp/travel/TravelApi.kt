package com.cyrozo.ixrodex.temp.travel

import com.ixrodex.basic.BasicApi
import com.cyrozo.ixrodex.ui.travel.TravelData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

object TravelApi : BasicApi<TravelApi.TravelService>(TravelService::class.java) {

    interface TravelService {
        @GET("/m/travel/")
        fun travel(@Query("token") token: String, @Query("meetingId") meetingId: String): Single<TravelData>
    }

    fun travel(): Single<TravelData> = api.travel(user().token, meeting().id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
