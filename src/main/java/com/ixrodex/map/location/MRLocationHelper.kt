package com.ixrodex.map.location

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.location.MeridianLocation
import com.valrorio.meridian.location.MeridianLocationManager

/**
 * Location updates of one indoor-map app, stopped after timeoutSec seconds.
 */
class MRLocationHelper(ctx: Context, val appId: String, private val timeoutSec: Long) {

    private var onLocation: (MeridianLocation) -> Unit = {}
    private val handler = Handler(Looper.getMainLooper())
    private val stopper = Runnable { stop() }

    private val manager = MeridianLocationManager(ctx, EditorKey.forApp(appId),
        object : MeridianLocationManager.LocationUpdateListener {
            override fun onEnableWiFiRequest() {}
            override fun onEnableGPSRequest() {}
            override fun onEnableBluetoothRequest() {}
            override fun onLocationUpdate(location: MeridianLocation?) {
                location?.let { onLocation(it) }
            }
            override fun onLocationError(error: Throwable?) {}
        })

    fun start(onLocation: (MeridianLocation) -> Unit) {
        this.onLocation = onLocation
        manager.startListeningForLocation()
        handler.postDelayed(stopper, timeoutSec * 1000)
    }

    fun stop() {
        handler.removeCallbacks(stopper)
        manager.stopListeningForLocation()
    }
}
