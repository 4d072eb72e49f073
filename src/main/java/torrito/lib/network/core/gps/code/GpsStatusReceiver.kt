/*
 * Publishes GPS availability whenever location providers change. It re-checks isGpsUsable on the
 * receiving context and emits the result to gpsStatusEvents.
 */
package torrito.lib.network.core.gps.code

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import torrito.lib.i
import torrito.lib.network.utils.isGpsUsable

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class GpsStatusReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The behavior processor replays its latest value to new subscribers, and hide() exposes
         * it read-only.
         */
        private val GpsStatusEvents = BehaviorProcessor.create<Boolean>().toSerialized()
        val gpsStatusEvents: Flowable<Boolean>
            get() = GpsStatusEvents.hide()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
            i("GPS Status", "GPS state has changed")
            // A null context emits nothing.
            context?.let {
                GpsStatusEvents.onNext(it.isGpsUsable())
            }
        }
    }
}
