package com.cyrozo.ixrodex.http

import com.cyrozo.ixrodex.entity.CustomProfileVo
import cococ.widget.net.RxHttpHelper
import com.ixrodex.basic.BasicApi
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The meeting module's server calls. */
class Apis {

    /** The user's custom profile: the meeting owner's extra profile fields and the user's answers. */
    class AttendeeApi : BasicApi<AttendeeApi.Service>(Service::class.java) {

        interface Service {
            @GET("/m/customProfile/")
            fun getCustomProfile(@Query("token") token: String, @Query("userId") userId: String): Observable<List<CustomProfileVo>>

            @POST("/m/updateCustomProfile/")
            fun updateCustomProfile(@Query("token") token: String, @Body body: RequestBody): Observable<JsonObject>
        }

        fun getCustomProfile(userId: String): Observable<List<CustomProfileVo>> = api.getCustomProfile(user().token, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        /** Sends the answers (CustomProfileView.getJsonForSubmit); true when the server took them. */
        fun updateCustomProfile(json: String): Observable<Boolean> = api.updateCustomProfile(user().token, RxHttpHelper.newJsonBody(json))
            .map { it.has("result") && it["result"].asString == "succeeded" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
