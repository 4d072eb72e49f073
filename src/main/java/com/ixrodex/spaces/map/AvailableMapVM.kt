/*
 * Tracks which floor map is shown, a half-hour start time and its day-end bound, and loads room
 * and desk availability for that map and window. Changing mMapId loads the map's availability data
 * and its map entry; a new mMapInfo or a new start time triggers requestRoomsStates, but only when
 * the map carries a url. State lives in LiveData observed forever from init, while callers get one
 * callback per kind, replaced by each listener… call. requestRoomsStates needs mStartTime,
 * mEndTime and mMapInfo to be set before it runs.
 */
package com.ixrodex.spaces.map

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.map.ValroNor
import com.ixrodex.map.entity.MapGroup
import com.ixrodex.map.entity.MapInfo
import com.ixrodex.map.entity.Placemark
import com.ixrodex.map.entity.isDesk
import com.ixrodex.spaces.SpacesHelper
import com.ixrodex.spaces.map.entities.SpacesMapDataEntity
import com.ixrodex.spaces.map.entities.SpacesMapRoomEntity
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.RoomEntity
import com.ixrodex.spaces.source.entites.isDesk
import com.melvetix.common.ext.get
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.truncate2Day
import com.melvetix.common.ext.truncate2Min
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.lang.ref.SoftReference
import org.threeten.bp.ZonedDateTime

/**
 * Built through factory, whose LifecycleOwner scopes the AutoDispose subscriptions below.
 */
class AvailableMapVM(private val lifecycle: LifecycleOwner) : ViewModel() {
    /**
     * Every request sets this in doOnSubscribe and clears it in doFinally, so with overlapping
     * requests the first to finish clears it.
     */
    val loading = MutableLiveData<Boolean>().apply { value = false }
    fun showLoading() {
        loading.value = true
    }

    fun closeLoading() {
        loading.value = false
    }

    val mMapId = MutableLiveData<String>()
    /**
     * Set only by resetMapId; once true, loadAvailableMapInfo stops redirecting to the default
     * floor and publishes whatever response it gets.
     */
    private var isSetMapId = false
    fun resetMapId(id: String) {
        isSetMapId = true
        mMapId.value = id
    }

    /**
     * Each callback field holds one listener, and each register call replaces the previous one;
     * the default does nothing.
     */
    internal var mListenerMeridianMap: (MapInfo?) -> Unit = {}
    private val mMapInfo = MutableLiveData<SpacesMapDataEntity>().apply { value = null }
    private var mListenerMapInfo: (SpacesMapDataEntity?) -> Unit = {}
    fun listenerMapInfo(listenerMapInfo: (SpacesMapDataEntity?) -> Unit) {
        // Replays the current value to the new listener before storing it, so a listener
        // registered after loading still gets the data.
        if (mMapInfo.value != null) listenerMapInfo(mMapInfo.value!!)
        mListenerMapInfo = listenerMapInfo
    }

    val availableMapUrl: String?
        get() = mMapInfo.value?.mapInfo?.url

    val mRoomsAvailableStates =
        MutableLiveData<List<SpacesMapRoomEntity>>().apply { value = ArrayList() }
    val mDesksAvailableStates = MutableLiveData<List<RoomEntity>>().apply { value = ArrayList() }
    /**
     * Counts placemarks for which isDesk holds; it is written inside flatMap, before the result
     * reaches the main thread.
     */
    var mDesksAvailableCount = 0
    private var mListenerRoomsStates: (List<SpacesMapRoomEntity>) -> Unit = {}

    fun listenerRoomsStates(listenerRoomsStates: (List<SpacesMapRoomEntity>) -> Unit) {
        mListenerRoomsStates = listenerRoomsStates
    }

    fun listenerMeridianMap(listener: (MapInfo?) -> Unit) {
        // When an id is already known, this listener alone gets an immediate lookup; later id
        // changes reach it through mListenerMeridianMap.
        if (mMapId.get().isNotEmpty()) {
            loadMeridianMapInfo(mMapId.get())
                .subscribe({ listener(it) }, { listener(null); it.printStackTrace() })
        }
        mListenerMeridianMap = listener
    }

    val mStartTime = MutableLiveData<ZonedDateTime>()
    private val mEndTime = MutableLiveData<ZonedDateTime>()
    private var mListenerTimeFrame: (ZonedDateTime) -> Unit = {}

    /**
     * refreshTimeFrame runs before the observers attach; observeForever then hands each observer
     * its current value, and because mMapInfo starts as null no room request is made yet.
     */
    init {
        refreshTimeFrame()
        mMapId.observeForever { mapId ->
            loadAvailableMapInfo(mapId)
            loadMeridianMapInfo(mapId)
                .subscribe({ mListenerMeridianMap(it) }, { mListenerMeridianMap(null); it.printStackTrace() })
        }
        mMapInfo.observeForever { data ->
            mListenerMapInfo(data)
            // Rooms are requested only when the loaded map carries a url.
            if (availableMapUrl != null && !availableMapUrl.isNullOrEmpty()) {
                requestRoomsStates()
            }
        }
        mRoomsAvailableStates.observeForever { data ->
            mListenerRoomsStates(data)
        }
        mStartTime.observeForever { start ->
            mEndTime.value = start.truncate2Day().plusHours(23).plusMinutes(59).plusSeconds(59)
            mListenerTimeFrame(start)
            if (availableMapUrl != null && !availableMapUrl.isNullOrEmpty()) {
                requestRoomsStates()
            }
        }
    }

    fun getStartTime(): ZonedDateTime {
        return mStartTime.value!!
    }

    fun refreshTimeFrame() {
        var start = ZonedDateTime.now()
        // Rounds down to a half-hour slot, e.g. 10:47 gives 47 % 30 = 17, so 10:30.
        start = start.minusMinutes(start.minute.toLong() % 30)
        start = start.truncate2Min()
        if (mStartTime.value == null) {
            mStartTime.value = start
        } else {
            // Only moves the frame forward, so a later slot the user stepped to is kept, while one
            // already past is moved to the current slot.
            if (mStartTime.value!!.isBefore(start)) mStartTime.value = start
        }
    }

    fun previousTimeFrame() {
        // There is no bound in either direction; each step fires the mStartTime observer, which
        // recomputes the end and requests fresh states.
        mStartTime.value = mStartTime.value!!.minusMinutes(30)
    }

    fun forwardTimeFrame() {
        mStartTime.value = mStartTime.value!!.plusMinutes(30)
    }

    fun listenerTimeFrame(listenerTimeFrame: (ZonedDateTime) -> Unit) {
        // Relies on init having set mStartTime, otherwise getStartTime throws.
        listenerTimeFrame(getStartTime())
        mListenerTimeFrame = listenerTimeFrame
    }

    fun requestUserLocation(context: Context) {
        // Success uses the location's map id and failure the default floor; either write fires the
        // mMapId observer.
        ValroNor.sdk.userLocation(context,
            { location -> mMapId.value = location.mapKey.id },
            { mMapId.value = SpacesHelper.mDefaultFloorId })
    }

    // Falls back to the default floor once when the map has no availability data
    internal fun loadAvailableMapInfo(mapId: String) {
        SpacesApi.getAvailableMap(mapId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                {
                    // After one switch the id equals mDefaultFloorId, so the reloaded response is
                    // published even without a url, which stops further redirects.
                    if (it.mapInfo!!.url.isNullOrEmpty() && !isSetMapId && mMapId.get() != SpacesHelper.mDefaultFloorId) {
                        mMapId.value = SpacesHelper.mDefaultFloorId
                    } else {
                        mMapInfo.value = it
                    }
                },
                {
                    // On error the same redirect applies; otherwise null is published, the
                    // listener gets null and no room request is made.
                    if (!isSetMapId && mMapId.get() != SpacesHelper.mDefaultFloorId) {
                        mMapId.value = SpacesHelper.mDefaultFloorId
                    } else {
                        mMapInfo.value = null
                        it.printStackTrace()
                    }
                }
            )
    }

    /**
     * Kept so that each new call disposes the pending request and an older window's result never
     * reaches the subscriber.
     */
    private var mRoomsStatesRequest: Disposable? = null

    fun requestRoomsStates() {
        mRoomsStatesRequest?.dispose()
        val start = mStartTime.value!!.toEpochMilli()
        val end = mEndTime.value!!.toEpochMilli()

        // The map must already be loaded; callers reach this only after checking the url.
        val rooms = mMapInfo.value!!.rooms

        // Cleared up front; the success handler later appends whatever list is current at that
        // time.
        mRoomsAvailableStates.value = ArrayList()
        mRoomsStatesRequest = ValroNor.api()
            .loadPlacemarks(false, null, mMapId.get())
            .flatMap { allPlacemarks ->
                this.mDesksAvailableCount = allPlacemarks
                    .filter(Placemark::isDesk)
                    .size

                // Desk states for the whole map; an error becomes an empty list so room states
                // still arrive.
                val desksSource = SpacesApi.desks2
                    .freeBusy(mMapId.get(), start, end)
                    .onErrorResumeNext { Single.just(ArrayList<RoomEntity>()) }

                // Only non-desk placemarks whose id matches some room_id in the loaded map are
                // queried.
                val roomsSource = allPlacemarks
                    .filter { !it.isDesk() }
                    .filter { placemark ->
                        rooms.any { placemark.id == it.room_id }
                    }
                    .let { roomPlacemarks ->
                        val ids = roomPlacemarks.map { it.id }
                        SpacesApi.rooms
                            .freeBusy(start, end, ids)
                            .onErrorResumeNext { Single.just(ArrayList<RoomEntity>()) }
                    }

                // Waits for both sources and puts desk states ahead of room states.
                desksSource.zipWith(
                    roomsSource,
                    BiFunction<List<RoomEntity>, List<RoomEntity>, List<RoomEntity>> { deskStates, roomStates ->
                        deskStates + roomStates
                    }
                )
            }
            .map { states ->
                val result = ArrayList<SpacesMapRoomEntity>()
                // Follows the map's room order, keeps the first matching state and drops rooms
                // with none, e.g. rooms A, B, C with states for A and C give [A, C]; the room
                // objects in mMapInfo are updated in place.
                rooms.forEach { mapRoom ->
                    states.firstOrNull { it.placeMarkId == mapRoom.room_id }?.let { state ->
                        mapRoom.room = state
                        result.add(mapRoom)
                    }
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                { res: MutableList<SpacesMapRoomEntity> ->
                    res.addAll(mRoomsAvailableStates.value ?: ArrayList())
                    // Publishing fires the rooms observer, which forwards the list to
                    // mListenerRoomsStates.
                    mRoomsAvailableStates.value = res

                    // Desks are picked out by RoomEntity.isDesk from the same merged list.
                    mDesksAvailableStates.value = res
                        .map { it.room }
                        .filter { it.isDesk() }
                },
                { it.printStackTrace() }
            )
    }

    /**
     * The soft reference can be cleared under memory pressure, which forces a refetch; an empty
     * cached list is treated as missing.
     */
    private var mMapsGroup: SoftReference<List<MapGroup>>? = null

    fun loadMapsGroup(): Single<List<MapGroup>> {
        val cached: List<MapGroup>? = mMapsGroup?.get()
        // A cache hit returns at once, without the loading flag or a thread switch.
        if (!cached.isNullOrEmpty()) return Single.just(cached)

        return ValroNor.api()
            .loadMapsGroup(false, ValroNor.MapFilter.Rooms)
            .doOnSuccess { mMapsGroup = SoftReference(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { closeLoading() }
    }

    companion object {
        /**
         * modelClass is ignored, so this factory only ever builds AvailableMapVM.
         */
        fun factory(lifecycle: LifecycleOwner): ViewModelProvider.NewInstanceFactory =
            object : ViewModelProvider.NewInstanceFactory() {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    AvailableMapVM(lifecycle) as T
            }
    }

    /**
     * Yields the map whose id matches mapId. When no group holds it, the null fails the Single
     * (RxJava 2 takes no null), and the subscribers pass null on.
     */
    internal fun loadMeridianMapInfo(mapId: String): SingleSubscribeProxy<MapInfo?> = loadMapsGroup()
        .map<MapInfo?> { groups ->
            groups.forEach { group ->
                group.maps.forEach { if (it.id == mapId) return@map it }
            }
            // Reached only when no group lists mapId; otherwise the first match, in group order,
            // returns from the lambda.
            return@map null
        }
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle.lifecycle)))
}
