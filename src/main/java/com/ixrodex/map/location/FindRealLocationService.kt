/*
 * Tries a list of Meridian app ids one after another until one of them yields beacon-based fixes.
 * A client binds, takes the service instance from LocalBinder and calls getUserRealLocation. An
 * RxJava interval, observed on the main thread, decides which MRLocationHelper runs, and each tick
 * stops the previous helper. Two beacon fixes from an id's own map end the timer, report the fix,
 * store the id in the companion field and stop the service.
 */
package com.ixrodex.map.location

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.valrorio.meridian.location.LocationProvider
import com.valrorio.meridian.location.MeridianLocation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class FindRealLocationService : Service() {

    companion object {
        /**
         * Holds the app id whose beacon fix succeeded; both this service and the BasicActivity
         * extension write it.
         */
        var theCurrentMeridianAppId: String? = null
        fun getIntent(context: Context) = Intent(context, FindRealLocationService::class.java)
    }

    private val binder = LocalBinder()

    /**
     * Gives clients in the same process the service object itself, with no IPC.
     */
    inner class LocalBinder : Binder() {
        val service: FindRealLocationService
            get() = this@FindRealLocationService
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }


    /**
     * FindRealManager disposes this before starting a new scan, and the success path disposes it
     * so no further tick starts another helper.
     */
    var disposable: Disposable? = null

    fun getUserRealLocation(appIds: List<String>, succeeded: (location: MeridianLocation) -> Unit) {
        val locationManagers = appIds.map { appId ->
            MRLocationHelper(this, appId, 10L)
        }

        //周期性获取位置的定时任务
        var currentLocationManager: MRLocationHelper? = null
        // Ids are tried in list order. The first tick fires at once and each later one 10 seconds
        // after the previous, so 3 ids start at 0, 10 and 20 seconds; one more tick ends the last
        // id's 10 seconds.
        disposable = Observable.interval(
            0,
            10, TimeUnit.SECONDS
        )
            .take(locationManagers.size + 1L)
            .filter { it < locationManagers.size }
            .doOnSubscribe { disposable ->
                currentLocationManager?.stop()
                // Storing the handle at subscription means the field is set before any tick
                // reaches the subscriber below.
                this.disposable = disposable
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                //主动结束，停止里面的子线程
                currentLocationManager?.stop()
            }
            .subscribe { index ->
                currentLocationManager?.stop()
                // The filter only passes indices below locationManagers.size, so this lookup stays
                // in range; with 3 ids, ticks 0 to 3 arrive and tick 3 is dropped.
                val locationManager = locationManagers[index.toInt()]
                currentLocationManager = locationManager
                // This list is new for each helper, so fixes gathered under an earlier id never
                // count toward this one.
                val locationResult = mutableListOf<MeridianLocation>()
                locationManager.start { location ->
                    val appId = location.mapKey?.parent?.id

                    // A fix only counts when its map key's parent id equals the id this helper was
                    // built for.
                    if (appId == locationManager.appId) {//当前定位类型
                        location.provider?.type?.run {
                            if (this == LocationProvider.ProviderType.BEACON_PROVIDER) {
                                locationResult.add(location)
                            }
                        }
                    }
                    //find a real Beacon locate location
                    if (locationResult.size >= 2) {
                        // The timer is disposed before the helper is stopped so no later tick can
                        // start the next id, and only then is the fix reported.
                        disposable?.dispose()
                        locationManager.stop()
                        succeeded(location)
                        FindRealLocationService.theCurrentMeridianAppId = appId
                        // The service ends itself once a fix has been found.
                        stopSelf()
                    }
                }
            }

    }


}
