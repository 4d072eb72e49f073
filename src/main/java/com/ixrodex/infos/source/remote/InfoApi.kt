/*
 * Wraps two HTTP GET endpoints behind BasicApi. Both send meeting().id and user().token as query
 * parameters, run the request on the io scheduler and deliver the result on the Android main
 * thread. campusPage gets a raw JsonObject and parses only its "data" member into
 * CampusInfosEntity, while dinings is deserialized straight into DiningEntities.
 */
package com.ixrodex.infos.source.remote

import com.ixrodex.basic.BasicApi
import com.ixrodex.infos.source.entities.dining.DiningEntities
import com.ixrodex.infos.source.entities.info.CampusInfosEntity
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.http.GET
import retrofit2.http.Query

class InfoApi : BasicApi<InfoApi.InfoService> (InfoService::class.java) {

    companion object {
        /**
         * Values passed as pageName to campusPage.
         */
        const val CAMPUS_PAGE_INFO = "campusInfo"
        const val CAMPUS_PAGE_DETAILS = "campusDetail"
        const val CAMPUS_PAGE_FITNESS = "fitness"
        const val CAMPUS_PAGE_PERKS = "perks"
    }

    interface InfoService {
        @GET("/m/campusPage/")
        fun campusPage(@Query("meetingId") meetingId: String,
                       @Query("token") token: String,
                       @Query("pageName") pageName: String): Single<JsonObject>

        @GET("/m/dinings/")
        fun dinings(@Query("meetingId") meetingId: String,
                    @Query("token") token: String): Single<DiningEntities>
    }

    fun campusPage(pageName: String): Single<CampusInfosEntity> {
        return getApi().campusPage(meeting().id, user().token, pageName)
                .map {
                    // Only the "data" member is mapped, and the other top-level members of the
                    // response are dropped.
                    Gson().fromJson(it.getAsJsonObject("data"), CampusInfosEntity::class.java)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun dinings(): Single<DiningEntities> {
        return getApi().dinings(meeting().id, user().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
