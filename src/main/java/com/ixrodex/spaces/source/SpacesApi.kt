/*
 * Wraps a Retrofit service for room, free/busy, map, attendee, event-sync and online-meeting
 * endpoints behind a singleton that fills in the session token from user(), and in most calls the
 * meeting id from meeting(). Each public method builds query strings or a JSON body, calls the
 * matching SpacesService method, and turns the JsonObject reply into entity types with Gson,
 * usually by reading its "data" member. Every returned Single subscribes on the IO scheduler, so
 * the request and the parsing run off the caller's thread and the caller picks where to observe.
 * syncEvents is the exception: it subscribes itself and only prints failures. The room and desk
 * APIs are exposed as lazily built sub-objects.
 */
package com.ixrodex.spaces.source

import com.ixrodex.basic.BasicApi
import com.ixrodex.basic.CXNetworksException
import com.ixrodex.spaces.map.entities.SpacesMapDataEntity
import com.ixrodex.spaces.source.entites.AttendeeEntity
import com.ixrodex.spaces.source.entites.AttendeeFreeBusy
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.RoomEntity
import com.ixrodex.spaces.source.entites.ZoomEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.melvetix.common.ext.param
import com.melvetix.common.ext.requestBody
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A Kotlin object, so one instance holds the service proxy built by BasicApi from SpacesService
 * and the sync subscription for the whole process.
 */
object SpacesApi: BasicApi<SpacesApi.SpacesService>(SpacesApi.SpacesService::class.java) {
    /**
     * Retrofit endpoint declarations. Every method takes token and meetingId as query parameters
     * and returns the raw JsonObject reply, which the wrapper methods below parse.
     */
    interface SpacesService {
        @GET(value = "/m/spaces/getRoomInfo")
        fun getRoomInfo(@Query(value = "token") token: String,
                        @Query(value = "meetingId") meetingId: String,
                        @Query(value = "ids") ids: String
                        ): Single<JsonObject>

        /**
         * The body is a JSON array of event objects built by syncEvents.
         */
        @POST(value = "/m/personalScheduled")
        fun syncEvents(@Query(value = "token") token: String,
                       @Query(value = "meetingId") meetingId: String,
                       @Body request: RequestBody
                       ): Single<JsonObject>

        /**
         * timeMin and timeMax are sent as strings. attendeeFreeBusy passes them in seconds, while
         * freeBusy passes whatever strings it was given.
         */
        @GET(value = "/m/spaces/attendeeFreeBusy")
        fun attendeeFreeBusy(@Query(value = "token") token: String,
                         @Query(value = "meetingId") meetingId: String,
                         @Query(value = "ids") ids: String,
                         @Query(value = "timeMin") timeMin: String,
                         @Query(value = "timeMax") timeMax: String
                         ): Single<JsonObject>


        @GET(value = "/m/spaces/freeBusy")
        fun freeBusy(@Query(value = "token") token: String,
                     @Query(value = "meetingId") meetingId: String,
                     @Query(value = "ids") ids: String,
                     @Query(value = "timeMin") timeMin: String,
                     @Query(value = "timeMax") timeMax: String
        ): Single<JsonObject>

        /**
         * pageName is always "map" when called through getAvailableMap.
         */
        @GET(value = "/m/campusPage/")
        fun getAvailableMap(@Query(value = "token") token: String,
                            @Query(value = "meetingId") meetingId: String,
                            @Query(value = "pageName") pageName: String,
                            @Query(value = "mapId") mapId: String
        ): Single<JsonObject>

        /**
         * The token and meetingId go both in the query and inside the JSON body built by
         * getAttendees.
         */
        @POST(value = "/m/baseAttendeeInfo")
        fun getAttendees(
                        @Query(value = "token") token: String,
                        @Query(value = "meetingId") meetingId: String,
                        @Body body: RequestBody,
        ): Single<JsonObject>

        //-------------- Zoom
        @GET(value = "/m/onlinemeeting/cancel")
        fun cancelZoom(@Query(value = "token") token: String,
                       @Query(value = "email") email: String,
                       @Query(value = "meetingId") meetingId: String): Single<JsonObject>

        /**
         * start is in seconds and duration in minutes, as computed in createZoom.
         */
        @GET(value = "/m/onlinemeeting/create")
        fun createZoom(@Query(value = "token") token: String,
                       @Query(value = "meetingId") meetingId: String,
                       @Query(value = "title") title: String,
                       @Query(value = "start") start: Long,
                       @Query(value = "duration") duration: Long,
                       @Query(value = "email") email: String
                       ): Single<JsonObject>
    }

    /**
     * Holds the subscription from the most recent syncEvents call and is replaced on each call.
     */
    private var mSyncDisposable: Disposable? = null
    /**
     * Created on first access and then reused. rooms, desks and desks2 each follow this pattern.
     */
    val rooms: IRoomsApi by lazy {
        RoomsApi()
    }

    val desks: IDesksApi by lazy {
        DesksApi()
    }

    val desks2: IDesksApi2 by lazy {
        DesksApi2()
    }

    /**
     * Sends the emails as a JSON array in a POST body and parses the reply's "data" array into
     * attendees.
     */
    fun getAttendees(emails: List<String>): Single<ArrayList<AttendeeEntity>> {
        val body = JSONObject()
                .param("token", user().token)
                .param("meetingId", meeting().id)
                .param("emails", JSONArray(emails))
                .requestBody()
        return api.getAttendees(user().token, meeting().id, body)
                .map { json ->
                    val jsonArray = json.getAsJsonArray("data")
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds AttendeeEntity objects rather than untyped maps.
                    val listType = object : TypeToken<ArrayList<AttendeeEntity>>() {}.type
                    mGson.fromJson<ArrayList<AttendeeEntity>>(jsonArray, listType)
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * An empty id list fails right away without a request. Ids are joined with commas, and the
     * millisecond bounds are divided by 1000 with integer division, so 90_500 becomes "90".
     */
    fun attendeeFreeBusy(ids: List<String>, timeMin: Long, timeMax: Long): Single<ArrayList<AttendeeFreeBusy>> {
        if(ids.isEmpty()) return Single.error(Throwable("no data"))
        // The server expects the time range in seconds
        return api
                .attendeeFreeBusy(user().token, meeting().id, ids.joinToString(","), (timeMin/ 1000).toString(), (timeMax / 1000).toString())
                .map { json ->
                    val jsonArray = json.getAsJsonArray("data")
                    val listType = object : TypeToken<ArrayList<AttendeeFreeBusy>>() {}.type
                    Gson().fromJson<ArrayList<AttendeeFreeBusy>>(jsonArray, listType)
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike attendeeFreeBusy, there is no empty-list check and no unit conversion here: the time
     * strings go to the server unchanged.
     */
    fun freeBusy(ids: List<String>, timeMin: String, timeMax: String): Single<ArrayList<RoomEntity>> {
        return api
                .freeBusy(user().token, meeting().id, ids.joinToString(","), timeMin, timeMax)
                .map { json ->
                    val jsonArray = json.getAsJsonArray("data")
                    val listType = object : TypeToken<ArrayList<RoomEntity>>() {}.type
                    Gson().fromJson<ArrayList<RoomEntity>>(jsonArray, listType)
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Looks up rooms by comma-joined ids, for example ["a","b"] becomes "a,b", and parses the
     * "data" array into RoomEntity objects.
     */
    fun getRoomInfo(ids: List<String>): Single<ArrayList<RoomEntity>> {
        return api
                .getRoomInfo(user().token, meeting().id, ids.joinToString(","))
                .map { json ->
                    val jsonArray = json.getAsJsonArray("data")
                    val listType = object : TypeToken<ArrayList<RoomEntity>>() {}.type
                    Gson().fromJson<ArrayList<RoomEntity>>(jsonArray, listType)
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Runs in two steps: first it takes the "data" object from the reply, then it deserializes
     * that object into SpacesMapDataEntity.
     */
    fun getAvailableMap(mapId: String): Single<SpacesMapDataEntity> {
        return api
                .getAvailableMap(user().token, meeting().id, "map", mapId)
                .map { json ->
                    json.getAsJsonObject("data")
                }
                .map { data ->
                    val rootData = Gson().fromJson(data, SpacesMapDataEntity::class.java)
                    rootData
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Fire-and-forget upload: the server reply is ignored and errors are only printed. Each event
     * becomes one JSON object carrying the token and meeting id.
     */
    fun syncEvents(entities: List<EventEntity>) {
        val arr = entities.map {
            val json = JSONObject().param("meetingId", meeting().id)
            json.param("token", user().token)
            json.param("calendarName", it.summary)
            // Start and end are converted from milliseconds to seconds.
            json.param("start", it.startTime / 1000)
            json.param("end", it.endTime / 1000)
            json.param("eventId", it.eventId)
            // Attendees are embedded as a JSON-encoded string, not as a nested array.
            json.param("attendees", mGson.toJson(it.attendees))
            // Only the first room is sent. When there are no rooms, both roomName and meridianId
            // are left out.
            if(it.rooms.isNotEmpty()) json.param("roomName", it.rooms[0].resourceName)
            if(it.rooms.isNotEmpty()) json.param("meridianId", it.rooms[0].placeMarkId)
            json
        }
        // The array of per-event objects is serialized as the raw JSON body.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), JSONArray(arr).toString())
        mSyncDisposable = api
                .syncEvents(user().token, meeting().id, body)
                .subscribeOn(Schedulers.io())
                .subscribe( {  }, { it.printStackTrace() })
    }

    /**
     * Duration is in whole minutes: end - start = 5_400_000 ms gives 90. The start is sent in
     * seconds.
     */
    fun createZoom(title: String, start: Long, end: Long, email: String): Single<ZoomEntity> {
        val duration: Long = (end - start) / 1000 / 60
        return api
                .createZoom(user().token, meeting().id, title, start / 1000, duration, email)
                .flatMap { json ->
                    if (json.get("result").asString != "200") {
                        json.get("message")?.asString?.let {
                            Single.error<ZoomEntity>(CXNetworksException(it, json.get("result").asString))
                        } ?: Single.error(Exception("error"))
                    } else {
                        // On success the whole reply, not a "data" member, is parsed into
                        // ZoomEntity.
                        Single.just(Gson().fromJson(json, ZoomEntity::class.java))
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * The eventId is sent as the meetingId parameter and the user's email is added. A non-"200"
     * result yields false rather than an error.
     */
    fun cancelZoom(eventId: String): Single<Boolean> {
        return api
                .cancelZoom(user().token, user().useremail, eventId)
                .map { it.get("result").asString == "200" }
                .subscribeOn(Schedulers.io())
    }
}
