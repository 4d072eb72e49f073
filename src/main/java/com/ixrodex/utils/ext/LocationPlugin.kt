/*
 * Extensions on BasicActivity that wrap fused location and permission handling.
 * requestLocationUpdateExample shows the order of calls: permissions confirms or asks for both
 * location permissions, then a check that GPS or network location is on, and only then
 * requestLocationUpdate, which hands one batch of fixes to a callback.
 */
package com.ixrodex.utils.ext

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import com.ixrodex.R
import com.esotericsoftware.minlog.Log
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toast
import com.melvetix.common.permissions.PermissionsBuilder

/**
 * Does not check permissions itself, so callers run it inside permissions and after
 * LocationServiceEnable; the receiver may get several Location objects in one batch.
 */
fun BasicActivity.requestLocationUpdate(receiver: (List<Location>) -> Unit) {

    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    val request = LocationRequest()
    // Intervals are in milliseconds: about every 10 s, and no faster than every 5 s.
    request.interval = 10000
    request.fastestInterval = 5000
    request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    // Deliver a single result, then stop listening
    fusedLocationProviderClient.requestLocationUpdates(request, object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // A null result is skipped and leaves the listener registered, so it keeps waiting for
            // the next fix.
            locationResult?.let {
                receiver(it.locations)
                // Here this is the anonymous LocationCallback, so the same object passed to
                // requestLocationUpdates is the one removed.
                fusedLocationProviderClient.removeLocationUpdates(this)
            }
        }
    }, mainLooper)
}

fun BasicActivity.LocationServiceEnable(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Returns true if either provider is on, so a device with only network location enabled still
    // counts as enabled.
    return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))

}

fun BasicActivity.permissions(next: () -> Unit) {
    val permissionsBuilder = PermissionsBuilder.instance(this)
    if (permissionsBuilder.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && permissionsBuilder.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))
        next()
    else
        permissionsBuilder.permissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        ).rationale(this.string(R.string.mec_are_for_default_campus, this.string(R.string.app_name)))
            .onItemDenied {
                // next runs on denial as well as on grant, so the code inside it must check the
                // permissions again.
                next()
            }.onItemGranted {
                next()
            }.access()
}

fun LocationSettingIntent() = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

fun BasicActivity.requestLocationUpdateExample() {
    permissions {
        val permissionsBuilder = PermissionsBuilder.instance(this)
        if (!permissionsBuilder.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            && !permissionsBuilder.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Log.debug("Location permission not granted ")
        } else if (LocationServiceEnable()) {
            requestLocationUpdate {
                toast(it.joinToString { item -> item.toString() })
            }
        } else {
            Log.debug("LocationService Disable ")
        }
    }
}
