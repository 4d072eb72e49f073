/*
 * Orders the meetings' wayfinding ids by distance from a GPS location, nearest first, and hands
 * them to FindRealLocationService. start saves the callback and binds the service. On connection
 * any scan already running is disposed and a new one begins. For a BasicActivity context the
 * binding is released on destroy.
 */
package com.ixrodex.map.location

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.location.Location
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.valrorio.meridian.location.MeridianLocation
import com.ixrodex.main.source.meetings.entities.distanceTo
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity

class FindRealManager(val context: Context, gpsLocation:Location) : LifecycleObserver {

    /**
     * Only a BasicActivity context is observed, so only then does the ON_DESTROY unbind below run.
     */
    init {
        if (context is BasicActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestory() {
        context.unbindService(conection)
    }
    inner class Connection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is FindRealLocationService.LocalBinder){
                val locationService = service.service
                // Cancels a scan left running by an earlier binding before this one starts.
                locationService.disposable?.dispose ()
                // With no ids no scan starts, and the callback is never called.
                if (appIds.isNotEmpty())
                    locationService.getUserRealLocation(appIds,callback)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }

    }
    val conection = Connection()
    /**
     * Meetings with a null or empty wayfindingId map to "" and are filtered out, and a null
     * meetings list gives an empty list.
     */
    val appIds:List<String> = GlobalHelper.meetings?.sortedBy {
        it.distanceTo(gpsLocation)
    }?.mapNotNull { it.wayfindingId?:"" }?.filter{
       it.isNotEmpty()
    } ?: emptyList()
    /**
     * start replaces this no-op before binding, so the connection passes the caller's callback to
     * the service.
     */
    var callback:(location:MeridianLocation)->Unit = {}
    fun start(cb:(location:MeridianLocation)->Unit){
        callback = cb
        val intent = FindRealLocationService.getIntent(context)
        // BIND_AUTO_CREATE creates the service if needed, and onServiceConnected then starts the
        // scan.
        context.bindService(intent, conection, Context.BIND_AUTO_CREATE)
    }
}
