/*
 * Declares the Retrofit GET endpoints for meetings, each taking the token as a query parameter and
 * returning a single RxJava response.
 */
package com.ixrodex.main.source.meetings.source

import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.MessageInfo
import com.ixrodex.main.source.meetings.entities.PagerationMeeting

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface MeetingsService {

    @GET("m/meetings/")
    fun meetings(@Query("token") token: String): Single<ArrayList<Meeting>>

    /**
     * Returns a PagerationMeeting wrapper instead of the plain list from the first endpoint.
     */
    @GET("m/v2/meetings/")
    fun meetingsV2(@Query("token") token: String): Single<PagerationMeeting>

    @GET("m/meeting/")
    fun meeting(@Query("token") token: String, @Query("meetingId") meetingId: String): Single<Meeting>

    /**
     * The leading slash makes Retrofit resolve this from the host root rather than the base URL's
     * path.
     */
    @GET("/m/userInfoCount")
    fun getUserInfoCount(@Query("token") token: String): Single<List<MessageInfo>>
}
