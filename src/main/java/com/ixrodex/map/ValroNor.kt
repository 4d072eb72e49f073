package com.ixrodex.map

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.ixrodex.basic.BasicApi
import com.ixrodex.basic.BusinessApp
import com.ixrodex.map.location.FindRealManager
import com.ixrodex.map.entity.MapGroup
import com.ixrodex.map.entity.MapInfo
import com.ixrodex.map.entity.Placemark
import com.ixrodex.utils.GlobalHelper
import com.google.gson.JsonObject
import com.melvetix.common.base.BasicActivity
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.location.MeridianLocation
import com.valrorio.meridian.location.MeridianLocationManager
import com.valrorio.meridian.locationsharing.LocationSharing
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Entry to the indoor map of the current meeting: its maps, floors and placemarks, and the user's indoor location.
 */
object ValroNor {

    val mAppId: String
        get() = GlobalHelper.meeting?.wayfindingId ?: ""

    /** The map a plain toMap opens; empty: the app's first floor. */
    var mMapId: String = ""

    enum class MapFilter { Rooms, Desks }

    interface IMap {
        fun toMap(activity: Activity, toLocation: Boolean = true, appId: String = mAppId, mapId: String = mMapId)
        fun toFriend(activity: BasicActivity, friend: String, isDirections: Boolean = false)
        fun toRoom(activity: Activity, placemarkId: String, isDirections: Boolean = false, appId: String = mAppId)
        fun toSearch(activity: Activity, toLocation: Boolean = true, appId: String = mAppId)
    }

    fun map(): IMap = MRMapActivity

    private val mApi = MapApi()

    fun api(): MapApi = mApi

    val sdk = Sdk()

    class Sdk {
        /** The first indoor fix of the meeting's app, or failure with the positioning error; either ends the listening. */
        fun userLocation(context: Context, success: (MeridianLocation) -> Unit, failure: (String) -> Unit) {
            lateinit var manager: MeridianLocationManager
            manager = MeridianLocationManager(context, EditorKey.forApp(mAppId), object : MeridianLocationManager.LocationUpdateListener {
                override fun onEnableWiFiRequest() {}
                override fun onEnableGPSRequest() {}
                override fun onEnableBluetoothRequest() {}
                override fun onLocationUpdate(location: MeridianLocation?) {
                    if (location == null) return
                    manager.stopListeningForLocation()
                    success(location)
                }
                override fun onLocationError(error: Throwable?) {
                    manager.stopListeningForLocation()
                    failure(error?.message ?: "location not found")
                }
            })
            manager.startListeningForLocation()
        }

        /** Finds the indoor app the user is in, nearest meeting first by the last known GPS fix; no fix, no search. */
        fun startFindRealLocation(activity: BasicActivity, found: (MeridianLocation) -> Unit) {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps = try {
                manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            } catch (e: SecurityException) {
                null
            } ?: return
            FindRealManager(activity, gps).start(found)
        }

        fun startShareLocation(appId: String) {
            MeridianHelper.getLocationSharing(appId)?.startPostingLocationUpdates(BusinessApp.instance())
        }

        /** Stops the app that is sharing, if any. */
        fun stopShareLocation() {
            try {
                LocationSharing.shared().stopPostingLocationUpdates(BusinessApp.instance())
            } catch (e: IllegalStateException) {
            }
        }
    }

    interface Service {
        @GET("api/locations/{appId}/maps")
        fun maps(@Path("appId") appId: String, @Query("filter") filter: String): Single<List<MapInfo>>

        @GET("api/locations/{appId}")
        fun building(@Path("appId") appId: String): Single<JsonObject>

        @GET("api/locations/{appId}/placemarks/{id}")
        fun placemark(@Path("appId") appId: String, @Path("id") id: String): Single<Placemark>

        @GET("api/locations/{appId}/placemarks")
        fun placemarks(@Path("appId") appId: String, @Query("map") mapId: String?): Single<List<Placemark>>
    }

    class MapApi : BasicApi<Service>(Service::class.java) {
        private val mGroups = HashMap<MapFilter, List<MapGroup>>()
        private var mGroupsAppId = ""
        private val mPlacemarks = HashMap<String, List<Placemark>>()

        fun loadMapsGroup(refresh: Boolean = false, mapFilter: MapFilter = MapFilter.Rooms): Single<List<MapGroup>> {
            val appId = mAppId
            if (appId != mGroupsAppId) {
                mGroups.clear()
                mGroupsAppId = appId
            }
            val cached = mGroups[mapFilter]
            if (!refresh && cached != null) return Single.just(cached)
            return api.maps(appId, mapFilter.name.lowercase())
                .map { maps ->
                    maps.groupBy { it.group_id }.map { (id, floors) ->
                        MapGroup().apply {
                            groupId = id
                            groupName = floors.first().group_name
                            this.maps = floors
                        }
                    }
                }
                .doOnSuccess { if (appId == mGroupsAppId) mGroups[mapFilter] = it }
                .subscribeOn(Schedulers.io())
        }

        fun loadBuilding(appId: String = mAppId): Single<JsonObject> = api.building(appId).subscribeOn(Schedulers.io())

        fun loadPlacemark(placemarkId: String, appId: String = mAppId): Single<Placemark> =
            api.placemark(appId, placemarkId).subscribeOn(Schedulers.io())

        /** The app's first floor. */
        fun loadFirstMapId(appId: String): Single<String> =
            api.maps(appId, MapFilter.Rooms.name.lowercase()).map { it.first().id }.subscribeOn(Schedulers.io())

        /** The floors of any app. */
        fun loadMapsOf(appId: String): Single<List<MapInfo>> =
            api.maps(appId, MapFilter.Rooms.name.lowercase()).subscribeOn(Schedulers.io())

        /** The placemarks of any app, on one floor or (mapId null) on all. */
        fun loadPlacemarksOf(appId: String, mapId: String?): Single<List<Placemark>> =
            api.placemarks(appId, mapId).subscribeOn(Schedulers.io())

        fun loadMap(mapId: String): Single<MapInfo> = loadMapsGroup()
            .map { groups -> groups.flatMap { it.maps }.first { it.id == mapId } }

        fun loadPlacemarks(refresh: Boolean = false, type: String? = null, mapId: String? = null): Single<List<Placemark>> {
            val appId = mAppId
            val key = appId + "/" + (mapId ?: "")
            val cached = mPlacemarks[key]
            val source = if (!refresh && cached != null) Single.just(cached)
            else api.placemarks(appId, mapId).doOnSuccess { mPlacemarks[key] = it }.subscribeOn(Schedulers.io())
            return source.map { list -> list.filter { type == null || it.type == type } }
        }
    }
}
