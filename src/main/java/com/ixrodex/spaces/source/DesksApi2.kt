/*
 * Reads and changes desk reservations through Retrofit endpoints and turns their JSON replies into
 * the app's room and event entities. Every method that sends a request takes the token and meeting
 * id from user() and meeting(), checks the reply's "result" field for "success" and subscribes on
 * the io scheduler. freeBusy and listEvent parse the "data" array with mGson and copy each seat
 * into a RoomEntity. insertEvent and deleteEvent reduce the reply to a Boolean, and updateEvent
 * sends no request.
 */
package com.ixrodex.spaces.source

import com.ixrodex.basic.BasicApi
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.RoomEntity
import com.ixrodex.spaces.source.entities.SeatsAvailable
import com.ixrodex.spaces.source.entities.UserSeats
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Query
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Desk reservation API implementation
 */
class DesksApi2 : BasicApi<DesksApi2.ApiService>(ApiService::class.java), IDesksApi2 {

    /**
     * Retrofit endpoints for the desk requests
     */
    interface ApiService {

        @GET("/m/desk/getUserSeats")
        fun getUserSeats(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("email") email: String
        ): Single<JsonObject>

        /**
         * The after and before values are epoch seconds as strings, the form freeBusy produces
         * from its millisecond inputs.
         */
        @GET("/m/desk/getSeatsAvaiable")
        fun getSeatsAvaiable(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("floorId") floorId: String,
            @Query("after") after: String,
            @Query("before") before: String
        ): Single<JsonObject>

        /**
         * The start and end values are epoch seconds as strings, as insertEvent converts them.
         */
        @GET("/m/desk/reserveSeat")
        fun reserveSeat(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("email") email: String,
            @Query("seatId") seatId: String,
            @Query("start") start: String,
            @Query("end") end: String
        ): Single<JsonObject>

        @GET("/m/desk/cancelSeat")
        fun cancelSeat(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Query("reservationId") reservationId: String
        ): Single<JsonObject>
    }

    /**
     * Lists the seats of a floor with their availability; times are sent in seconds
     */
    override fun freeBusy(
        floorId: String,
        start: Long,
        end: Long
    ): Single<List<RoomEntity>> {
        // Integer division truncates the milliseconds, so 1700000000999 ms is sent as
        // "1700000000".
        return getApi().getSeatsAvaiable(user().token, meeting().id, floorId, (start / 1000).toString(), (end / 1000).toString())
            .flatMap {
                // If the reply has no "result" member, get returns null and asString throws, and
                // RxJava turns that into an error of the Single.
                if (it.get("result").asString == "success") {
                    Single.just(it.getAsJsonArray("data"))
                } else {
                    // The error message is just the server's result string, such as whatever
                    // non-success value it returned.
                    Single.error(Throwable(it.get("result").asString))
                }
            }.map {
                // The anonymous TypeToken keeps the generic list type, so Gson builds
                // SeatsAvailable elements rather than untyped maps.
                val type: Type =
                    object : TypeToken<List<SeatsAvailable?>?>() {}.type
                mGson.fromJson<List<SeatsAvailable>>(it, type)
            }.map<List<RoomEntity>> {
                val entities = mutableListOf<RoomEntity>()
                for (seat in it) {
                    val roomEntity = RoomEntity()
                    roomEntity.roomImage = seat.roomImage
                    roomEntity.resourceName = seat.label?:""
                    roomEntity.campusName = seat.campusName
                    roomEntity.buildingName = seat.buildingName?:""
                    roomEntity.placeMarkId = seat.meridian_id?:""
                    roomEntity.seatid = seat.id
                    roomEntity.buildingId = seat.buildingId?:""
                    roomEntity.floorName =  seat.floorName?:""
                    val occupancy = seat.occupancy
                    // only hot desks report a usable occupancy state
                    if (!seat.hot_desk || occupancy?.occupied != "vacant") {
                        if (seat.hot_desk) {
                            if (occupancy?.occupied == "occupied") {
                                roomEntity.isBusy = true
                            } else {
                                roomEntity.isError = true
                            }
                        } else {
                            roomEntity.isError = true
                        }
                    } else {
                        roomEntity.isBusy = false
                    }
                    // Every seat gets capacity "1" and type "desk" whatever the server sends.
                    roomEntity.capacity = "1"
                    roomEntity.resourceType = "desk"
                    entities.add(roomEntity)
                }
                entities
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Reserves a seat; a failed request is reported with the server's error_description
     */
    override fun insertEvent(seatId: String, start: Long, end: Long): Single<Boolean> {
        return getApi().reserveSeat(
            user().token,
            meeting().id,
            user().useremail,
            seatId,
            (start / 1000).toString(),
            (end / 1000).toString()
        )
            .flatMap {
                // The success branch is empty on purpose, so the chain reaches the final
                // Single.just and emits true.
                if (it.get("result").asString == "success") {
                } else {
                    // On failure "data" must be a JSON string holding error_description. If
                    // parsing fails or the key is missing, the exception is only printed and the
                    // chain emits false instead of an error.
                    try{
                        val obj = JSONObject(it.get("data").asString)
                        return@flatMap Single.error(Throwable(obj.get("error_description").toString()))
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                }
                Single.just(it.get("result").asString == "success")
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Cancels a seat reservation
     */
    override fun deleteEvent(reservationId: String): Single<Boolean> {
        return getApi().cancelSeat(user().token, meeting().id, reservationId)
            .map {
                // Unlike the other requests, a non-success reply emits false rather than an error,
                // and a reply without "result" still fails the Single.
                it.get("result").asString == "success"
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lists the current user's seat reservations as events
     */
    override fun listEvent(): Single<List<EventEntity>> {
        return getApi().getUserSeats(user().token, meeting().id, user().useremail)
            .flatMap {
                if (it.get("result").asString == "success") {
                    Single.just(it.getAsJsonArray("data"))
                } else {
                    Single.error(Throwable(it.get("result").asString))
                }
            }.map {
                val type: Type =
                    object : TypeToken<List<UserSeats?>?>() {}.type
                mGson.fromJson<List<UserSeats>>(it, type)
            }.map {
                it.map {seat ->
                    val event = EventEntity()
                    // The start and end strings are read as UTC wall-clock times into epoch
                    // milliseconds, the unit the other methods take as input. A string that does
                    // not match the pattern makes parse throw, which fails the whole list. A
                    // formatter is built per seat, so none is shared between threads.
                    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val tz = TimeZone.getTimeZone("UTC")
                    df.timeZone = tz
                    val start = df.parse(seat.start).time
                    val end = df.parse(seat.end).time
                    event.startTime = start
                    event.endTime = end
                    // An existing first room of the new event is reused if present. Either way,
                    // the rooms list is then replaced by a list holding only this room.
                    val room = event.rooms.firstOrNull() ?: RoomEntity()
                    room.roomImage = seat.roomImage
                    room.resourceName = seat.seat_name?:""
                    room.campusName = seat.campusName
                    room.buildingName = seat.buildingName?:""
                    room.placeMarkId = seat.meridian_id?:""
                    room.seatid = seat.seat_id
                    room.buildingId = seat.buildingId?:""
                    room.floorName = seat.floorName?:""
                    room.resourceType = "desk"
                    // The id is turned into a string, the same form deleteEvent takes as its
                    // reservationId.
                    room.reservation_id = seat.reservation_id.toString()
                    event.rooms = arrayListOf(room)
                    event
                }
            }.subscribeOn(Schedulers.io())
    }


    /**
     * Emits an error at once without contacting the server.
     */
    override fun updateEvent(reservationId: String, start: Long, end: Long): Single<Boolean> {
        return Single.error(Exception("Please impl the update method first."))
    }
}
