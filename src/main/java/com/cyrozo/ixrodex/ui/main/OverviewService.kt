package com.cyrozo.ixrodex.ui.main

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface OverviewService {

    @GET("/m/overview/klik")
    fun klik(@Query("token") token: String,
             @Query("meetingId") meetingId: String,
             @Query("linkTo") linkTo: String): Single<JsonObject>

    @GET("/m/overview/klikP2P")
    fun klikP2P(@Query("token") token: String,
                @Query("meetingId") meetingId: String): Single<JsonObject>
}
