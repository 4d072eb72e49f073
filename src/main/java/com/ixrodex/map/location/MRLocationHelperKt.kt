/*
 * Runs the same one-id-at-a-time beacon search as FindRealLocationService, but as a BasicActivity
 * extension with no service. Each id gets its own MRLocationHelper. A ten-second interval on the
 * main thread stops the previous helper and starts the next. Two beacon fixes from an id's own map
 * stop the timer, report the fix and record the id in the service's companion field.
 */
package com.ixrodex.map.location

import com.valrorio.meridian.location.LocationProvider
import com.valrorio.meridian.location.MeridianLocation
import com.melvetix.common.base.BasicActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The timer handle stays local, so the scan ends only on success or at the last tick; for 2 ids,
 * ticks fire at 0, 10 and 20 seconds and the scan ends at 20.
 */
fun BasicActivity.getUserRealLocation(
    appIds: List<String>,
    succeeded: (location: MeridianLocation) -> Unit,
) {
    val locationManagers = appIds.map { appId ->
        MRLocationHelper(this, appId, 10L)
    }

    //周期性获取位置的定时任务
    var disposable: Disposable? = null
    // The lambdas capture this, so each tick and doFinally can stop whichever helper is running.
    var currentLocationManager: MRLocationHelper? = null
    disposable = Observable.interval(
        0,
        10, TimeUnit.SECONDS
    )
        .take(locationManagers.size.toLong() + 1)
        .doOnSubscribe { disposablePrivate ->
            disposable = disposablePrivate
            currentLocationManager?.stop()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
            //主动结束，停止里面的子线程
            currentLocationManager?.stop()
        }
        .subscribe { index ->
            currentLocationManager?.stop()
            // There is no filter here, so take(size + 1) lets one extra tick through; getOrNull
            // turns that last index into a no-op, the stream completes, and doFinally stops the
            // last helper.
            val locationManager = locationManagers.getOrNull(index.toInt()) ?: return@subscribe
            currentLocationManager = locationManager
            // This list is new for each id, so earlier ids' fixes are not counted.
            val locationResult = mutableListOf<MeridianLocation>()
            locationManager.start { location ->
                val appId = location.mapKey?.parent?.id

                if (appId == locationManager.appId) {//当前定位类型
                    location.provider?.type?.run {
                        if (this == LocationProvider.ProviderType.BEACON_PROVIDER) {
                            locationResult.add(location)
                        }
                    }
                }
                //find a real Beacon locate location
                if (locationResult.size >= 2) {
                    // Disposing stops later ticks and also runs doFinally, which stops this same
                    // helper.
                    disposable?.dispose()
                    locationManager.stop()
                    succeeded(location)
                    // This is the field the service also writes, so either path leaves the
                    // successful app id there.
                    FindRealLocationService.theCurrentMeridianAppId = appId
                }
            }
        }
}
