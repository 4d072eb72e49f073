/*
 * Loads places for either a chosen floor or the user's current position, and reports progress
 * through callbacks and the isLoading LiveData. Subclasses supply the nearby search query and
 * notifyChangeData, which turns placemarks into list data; whether that list is empty decides
 * between the Empty and Founded states. Map groups are cached in memory after the first successful
 * load. Every pipeline is bound to the fragment's lifecycle through AutoDispose, and isLoading is
 * written with setValue, so the request methods must be called on the main thread.
 */
package com.ixrodex.spaces.find.available.basic

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.location.MeridianLocation
import com.valrorio.meridian.search.LocalSearch
import com.valrorio.meridian.search.LocalSearchResponse
import com.ixrodex.map.ValroNor
import com.ixrodex.map.entity.MapGroup
import com.ixrodex.map.entity.MapInfo
import com.ixrodex.map.entity.Placemark
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.runOnUiThread
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

abstract class BasicAvailableVM : ViewModel(), LifecycleObserver {
    /**
     * An empty list means nothing is cached, so a load that returns no groups is fetched again on
     * the next call.
     */
    private var mapGroup: List<MapGroup> = listOf()
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Only requestNearby uses NoFound, for its failures; a failed floor request reports Empty.
     */
    enum class RequestSates { Pending, NoFound, Founded, Empty }
    abstract fun nearbyQuery(): String
    abstract fun realFilter(filter: String)
    /**
     * Only the emptiness of the list this emits is read here, to pick Empty or Founded.
     */
    abstract fun notifyChangeData(
        fragment: BasicFragment,
        placemarks: List<Placemark>
    ): Single<out List<*>>

    private fun requestMapInfo(mapId: String): Single<MapInfo> = ValroNor.api().loadMap(mapId = mapId)
    open fun clear() {}


    /* Loaded once, then served from the cached groups */
    fun requestMapGroups(
        fragment: Fragment,
        onResult: (List<MapGroup>) -> Unit,
        filter: ValroNor.MapFilter
    ) {
        // Cache hit: the callback runs at once, with no loading state and no network call.
        if (mapGroup.isNotEmpty()) {
            onResult(mapGroup)
            return
        }
        ValroNor.api().loadMapsGroup(mapFilter = filter)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        fragment
                    )
                )
            )
            .subscribe({
                mapGroup = it
                onResult(mapGroup)
            }, {
                // On failure onResult is never called and the cache stays empty.
                it.printStackTrace()
            })
    }

    internal fun requestPlacemarks(): Single<List<Placemark>> = ValroNor.api().loadPlacemarks()

    fun requestByFloors(
        fragment: BasicFragment,
        floorId: String,
        onChangedState: (RequestSates) -> Unit,
        gotMapInfo: (MapInfo) -> Unit
    ) {
        // An empty floorId skips the placemark load, but map info is still requested with that
        // empty id below.
        val singleRealPlaces = if (floorId.isEmpty()) {
            Single.just<List<Placemark>>(arrayListOf())
        } else {
            requestPlacemarks().map { placemars ->
                placemars.filter { it.map == floorId }
            }
        }

        // zip waits for both sources, and if either one fails the chain goes to the error handler.
        singleRealPlaces
            .zipWith(
                requestMapInfo(floorId),
                BiFunction<List<Placemark>, MapInfo, Pair<List<Placemark>, MapInfo>> { t1, t2 -> Pair(t1, t2) }
            )
            .doOnSuccess { (_, mapInfo) ->
                fragment.runOnUiThread { gotMapInfo(mapInfo) }
            }
            .flatMap { (placemarks, _) ->
                notifyChangeData(fragment, placemarks)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the subscribing thread, not the observeOn thread, so the
                // caller's thread must be allowed to set LiveData values.
                onChangedState(RequestSates.Pending)
                isLoading.value = true
            }
            .doFinally { isLoading.value = false }
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        fragment
                    )
                )
            )
            .subscribe({ data ->
                if (data.isEmpty()) {
                    // For example, placemarks that exist but that notifyChangeData maps to an
                    // empty list still end up as Empty.
                    onChangedState(RequestSates.Empty)
                } else {
                    onChangedState(RequestSates.Founded)
                }
            }, {
                // Any failure here, including the map info load, is shown to the user as an empty
                // result.
                onChangedState(RequestSates.Empty)
                it.printStackTrace()
            })
    }

    fun requestNearby(
        fragment: BasicFragment,
        onChangedState: (RequestSates) -> Unit,
        gotMapInfo: (MapInfo) -> Unit
    ) {
        // Wraps the callback-based location lookup in a Single so it can be chained with the loads
        // that need the map id.
        Single.create(SingleOnSubscribe<MeridianLocation> { emitter ->
            if (fragment.lifecycleActivity == null || !fragment.isAdded) {
                if (!emitter.isDisposed)
                    // Without this check the lifecycleActivity!! below would throw when the
                    // fragment is detached.
                    emitter.onError(Throwable("fragment not added"))
                return@SingleOnSubscribe
            }

            // The isDisposed checks drop a callback that arrives after the subscription has been
            // disposed.
            ValroNor.sdk.userLocation(
                fragment.lifecycleActivity!!,
                success = {
                    if (!emitter.isDisposed)
                        emitter.onSuccess(it)
                },
                failure = {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable(it))
                }
            )
        })
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                onChangedState(RequestSates.Pending)

            }
            .doOnError {
                // Errors from the fragment check and the location lookup pass through here; errors
                // from later steps reach only the subscriber's error handler.
                onChangedState(RequestSates.NoFound)
            }
            .observeOn(Schedulers.io())
            .flatMap { location ->
                Single
                    .zip(
                        requestMapInfo(location.mapKey.id),
                        requestNearby(location),
                        BiFunction<MapInfo, List<Placemark>, Pair<MapInfo, List<Placemark>>> { t1, t2 -> Pair(t1, t2) }
                    )
            }
            .doOnSuccess { (mapInfo, _) ->
                fragment.runOnUiThread { gotMapInfo(mapInfo) }
            }
            .flatMap { (_, placemarks) ->
                notifyChangeData(fragment, placemarks)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(fragment)
                )
            )
            .subscribe({ data ->
                if (data.isEmpty()) {
                    onChangedState(RequestSates.Empty)
                } else {
                    onChangedState(RequestSates.Founded)
                }
            }, {
                // Location failures reach this handler too, after the NoFound already sent above.
                onChangedState(RequestSates.NoFound)
                it.printStackTrace()
            })
    }

    /**
     * Works in two steps: the local search returns up to 100 matching placemark ids, and then all
     * placemarks are loaded and kept only if their id is among those and they lie on the
     * location's map. For example, ids [a, b], where a is on map M, b is on map N and c is on M,
     * with the user on M, give [a].
     */
    private fun requestNearby(
        location: MeridianLocation
    ): Single<List<Placemark>> = Single
        .create(SingleOnSubscribe<List<String>> {
            LocalSearch.Builder()
                .setApp(EditorKey.forApp(ValroNor.mAppId))
                .setLocation(location)
                .setQuery(nearbyQuery())
                .setLimit(100)
                .setListener(object : LocalSearch.LocalSearchListener {
                    override fun onSearchError(throwable: Throwable) {
                        // A search error fails the Single, and through the zip in requestNearby
                        // the whole nearby request.
                        it.onError(throwable)
                    }

                    override fun onSearchComplete(response: LocalSearchResponse) {
                        // Only the ids are kept; the full placemark objects come from the second
                        // load.
                        it.onSuccess(response.results.map {
                            it.placemark.key.id
                        })
                    }
                })
                .build()
                .start()
        })
        .flatMap { availableIds ->
            requestPlacemarks()
                .toObservable()
                .flatMap { placemarks -> Observable.fromIterable(placemarks) }
                .filter { availableIds.contains(it.id) }
                .filter { it.map == location.mapKey.id }
                .toList()
        }

}
