/*
 * Wraps a Retrofit service for one meeting's attendees: paged attendee lists, single-attendee
 * lookup, tag and company filters, follow and connect toggles, and location-sharing invites and
 * replies. Each public method reads user().token and meeting().id when it is called and forwards
 * them with its own arguments to the matching `AttendeeService` endpoint. POST bodies are built as
 * JSON through the `param` and `requestBody` extensions. The action calls reduce the server's JSON
 * reply to a Boolean by checking its "result" member. Every returned Single runs its request on
 * the io scheduler and delivers to the Android main thread.
 */
package com.ixrodex.attendees.source.remote

import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.attendees.source.entities.AttendeesVo
import com.ixrodex.basic.BasicApi
import com.google.gson.JsonObject
import com.melvetix.common.ext.param
import com.melvetix.common.ext.requestBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The `api` proxy used by every method comes from `BasicApi`, built from the `AttendeeService`
 * interface passed to its constructor.
 */
class AttendeeApi : BasicApi<AttendeeApi.AttendeeService>(AttendeeService::class.java) {

    /**
     * Each path starts with "/", so Retrofit resolves it against the host of the base URL rather
     * than appending it to the base URL's path.
     */
    interface AttendeeService {
        /**
         * The four list endpoints share one query shape: `pageSize` and `index` select the page,
         * and `company`, `keyword` and `tag` filter it.
         */
        @GET("/m/v2/attendees/")
        fun getAttendees(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("pageSize") pageSize: Int,
            @Query("index") index: Int,
            @Query("company") company: String,
            @Query("keyword") keyword: String,
            @Query("tag") tag: String
        ): Single<AttendeesVo>

        @GET("/m/connecting/")
        fun getConnecting(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("pageSize") pageSize: Int,
            @Query("index") index: Int,
            @Query("company") company: String,
            @Query("keyword") keyword: String,
            @Query("tag") tag: String
        ): Single<AttendeesVo>

        @GET("/m/following/")
        fun getFollowing(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("pageSize") pageSize: Int,
            @Query("index") index: Int,
            @Query("company") company: String,
            @Query("keyword") keyword: String,
            @Query("tag") tag: String
        ): Single<AttendeesVo>

        @GET("/m/connectingMe/")
        fun getConnectingMe(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("pageSize") pageSize: Int,
            @Query("index") index: Int,
            @Query("company") company: String,
            @Query("keyword") keyword: String,
            @Query("tag") tag: String
        ): Single<AttendeesVo>

        @GET("/m/attendees/")
        fun getAttendee(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("attendeeId") attendeeId: String
        ): Single<AttendeeEntity>

        /**
         * Tags arrive as JSON objects rather than plain strings; `getTags` below unwraps them.
         */
        @GET("/m/attendee-tags/")
        fun getTags(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String
        ): Single<ArrayList<JsonObject>>

        @GET("/m/attendee-companies/")
        fun getCompanies(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String
        ): Single<ArrayList<String>>

        /**
         * `invite` and `respond` carry the token twice, once in the query and once inside the JSON
         * body.
         */
        @POST("/m/shareLocation/invite")
        fun invite(
            @Query("token") token: String,
            @Body request: RequestBody
        ): Single<JsonObject>

        @POST("/m/shareLocation/respond")
        fun respond(
            @Query("token") token: String,
            @Body request: RequestBody
        ): Single<JsonObject>

        /**
         * `follow` and `connect` have no query parameters, so the token travels only in the body.
         */
        @POST("/m/follow")
        fun follow(
            @Body body: RequestBody
        ): Single<JsonObject>

        @POST("/m/connect/")
        fun connect(
            @Body request: RequestBody
        ): Single<JsonObject>
    }

    fun getCompanies(): Single<ArrayList<String>> {
        return api.getCompanies(user().token, meeting().id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Flattens the tag objects into their "tag" strings, keeping server order, e.g.
     * [{"tag":"A"},{"tag":"B"}] becomes ["A","B"]. An empty array gives an empty list. An element
     * without a "tag" member makes `asString` throw, which fails the Single.
     */
    fun getTags(): Single<ArrayList<String>> {
        return api.getTags(user().token, meeting().id)
            .toObservable()
            .flatMap { tags -> Observable.fromIterable(tags) }
            .map { tag -> tag["tag"].asString }
            .toList()
            .map { list -> ArrayList(list) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAttendees(
        index: Int,
        company: String = "",
        keyword: String = "",
        tag: String = ""
    ): Single<AttendeesVo> {
        // The page size is fixed at 20. Empty default filters are still sent, as empty query
        // values such as "company=", because Retrofit drops only null values.
        return api.getAttendees(user().token, meeting().id, 20, index, company, keyword, tag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getFollowing(
        index: Int,
        company: String = "",
        keyword: String = "",
        tag: String = ""
    ): Single<AttendeesVo> {
        return api.getFollowing(user().token, meeting().id, 20, index, company, keyword, tag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getConnectingMe(
        index: Int,
        company: String = "",
        keyword: String = "",
        tag: String = ""
    ): Single<AttendeesVo> {
        return api.getConnectingMe(user().token, meeting().id, 20, index, company, keyword, tag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getConnecting(
        index: Int,
        company: String = "",
        keyword: String = "",
        tag: String = ""
    ): Single<AttendeesVo> {
        return api.getConnecting(user().token, meeting().id, 20, index, company, keyword, tag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends "follow" or "unfollow" for the attendee. The body holds the user's id but no meeting
     * id.
     */
    fun follow(id: String, isFollow: Boolean): Single<Boolean> {
        val body = JSONObject()
            .param("token", user().token)
            .param("userId", user().userId)
            .param("attendeeId", id)
            .param("action", if (isFollow) "follow" else "unfollow")
            .requestBody()
        return api.follow(body)
            .map {
                // Only a reply whose "result" reads "succeeded" maps to true. A reply of
                // {"result":"failed"}, or one with no "result" member, maps to false.
                return@map it.has("result") && it["result"].asString == "succeeded"
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAttendee(id: String): Single<AttendeeEntity> {
        return api.getAttendee(user().token, meeting().id, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike `follow`, the body also carries the current meeting id.
     */
    fun connect(id: String, isConnect: Boolean): Single<Boolean> {
        val body = JSONObject()
            .param("token", user().token)
            .param("userId", user().userId)
            .param("attendeeId", id)
            .param("meetingId", meeting().id)
            .param("action", if (isConnect) "connect" else "disconnect")
            .requestBody()
        // Applies the same "succeeded" test as `follow`.
        return api.connect(body)
            .map { it.has("result") && it["result"].asString == "succeeded" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The body has no userId. The attendee is identified by id and meeting only.
     */
    fun invite(id: String): Single<Boolean> {
        val body = JSONObject()
            .param("token", user().token)
            .param("attendeeId", id)
            .param("meetingId", meeting().id)
            .requestBody()
        return api.invite(user().token, body)
            .map { it.has("result") && it["result"].asString == "200" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * `type` carries "accept" or "decline". The reply is judged by the same "200" test as
     * `invite`.
     */
    fun respond(id: String, isAccept: Boolean): Single<Boolean> {
        val body = JSONObject()
            .param("token", user().token)
            .param("attendeeId", id)
            .param("meetingId", meeting().id)
            .param("type", if (isAccept) "accept" else "decline")
            .requestBody()
        return api.respond(user().token, body)
            .map { it.has("result") && it["result"].asString == "200" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
