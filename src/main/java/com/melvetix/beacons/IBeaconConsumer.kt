package com.melvetix.beacons

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region

/**
 * What BeaconPatch needs from its owner: a context to bind the beacon service, and the region and
 * ranging events.
 */
interface IBeaconConsumer {
    fun getApplicationContext(): Context

    fun bindService(intent: Intent?, connection: ServiceConnection, flags: Int): Boolean

    fun unbindService(connection: ServiceConnection)

    fun enterRegion(region: Region?)

    fun exitRegion(region: Region?)

    fun didRangeBeaconsInRegion(beacons: Collection<Beacon>?, region: Region?)
}
