package com.ixrodex.spaces.source

import com.ixrodex.basic.BasicApi
import com.ixrodex.spaces.source.calendar.entity.SeatsAvailableEntity
import com.ixrodex.spaces.source.entites.SeatsEventEntity
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Query
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Desk reservation API by seat ids (zones of seats); times are sent in seconds
 */
class DesksApi : BasicApi<DesksApi.ApiService>(ApiService::class.java), IDesksApi {

    interface ApiService {
        @GET("/m/desk/getSeatsStatus")
        fun getSeatsStatus(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("seatIds") seatIds: String,
            @Query("after") after: String,
            @Query("before") before: String
        ): Single<JsonObject>

        @GET("/m/desk/reserveSeat")
        fun reserveSeat(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("email") email: String,
            @Query("seatId") seatId: String,
            @Query("start") start: String,
            @Query("end") end: String
        ): Single<JsonObject>

        @GET("/m/desk/updateSeat")
        fun updateSeat(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("reservationId") reservationId: String,
            @Query("start") start: String,
            @Query("end") end: String
        ): Single<JsonObject>

        @GET("/m/desk/cancelSeat")
        fun cancelSeat(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("reservationId") reservationId: String
        ): Single<JsonObject>

        @GET("/m/desk/getUserSeats")
        fun getUserSeats(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("email") email: String
        ): Single<JsonObject>
    }

    /** A refusal carries "{error_description}" as text in data (as DesksApi2 reads it); its description is the error. */
    private fun checked(json: JsonObject): Single<JsonObject> =
        if (json.get("result")?.asString == "success") Single.just(json)
        else Single.error(Throwable(try {
            JSONObject(json.get("data").asString).getString("error_description")
        } catch (e: Exception) {
            json.get("result")?.asString
        }))

    override fun freeBusy(seatIds: List<String>, start: Long, end: Long): Single<List<SeatsAvailableEntity>> =
        api.getSeatsStatus(user().token, meeting().id, seatIds.joinToString(","), (start / 1000).toString(), (end / 1000).toString())
            .flatMap { checked(it) }
            .map<List<SeatsAvailableEntity>> {
                mGson.fromJson(it.getAsJsonArray("data"), object : TypeToken<List<SeatsAvailableEntity>>() {}.type)
            }
            .subscribeOn(Schedulers.io())

    override fun insertEvent(seatId: String, start: Long, end: Long): Single<Boolean> =
        api.reserveSeat(user().token, meeting().id, user().useremail, seatId, (start / 1000).toString(), (end / 1000).toString())
            .flatMap { checked(it) }
            .map { true }
            .subscribeOn(Schedulers.io())

    override fun deleteEvent(reservationId: String): Single<Boolean> =
        api.cancelSeat(user().token, meeting().id, reservationId)
            .flatMap { checked(it) }
            .map { true }
            .subscribeOn(Schedulers.io())

    override fun updateEvent(reservationId: String, start: Long, end: Long): Single<Boolean> =
        api.updateSeat(user().token, meeting().id, reservationId, (start / 1000).toString(), (end / 1000).toString())
            .flatMap { checked(it) }
            .map { true }
            .subscribeOn(Schedulers.io())

    override fun listEvent(): Single<List<SeatsEventEntity>> =
        api.getUserSeats(user().token, meeting().id, user().useremail)
            .flatMap { checked(it) }
            .map<List<SeatsEventEntity>> {
                // The service answers UTC "yyyy-MM-dd HH:mm:ss" (DesksApi2's form); SeatsEventEntity reads "yyyy-MM-dd'T'HH:mm:ssZ".
                val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                val zoned = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                mGson.fromJson<List<SeatsEventEntity>>(it.getAsJsonArray("data"), object : TypeToken<List<SeatsEventEntity>>() {}.type)
                    .map { seat -> seat.copy(start = zoned.format(utc.parse(seat.start)!!), end = zoned.format(utc.parse(seat.end)!!)) }
            }
            .subscribeOn(Schedulers.io())
}
