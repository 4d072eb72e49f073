package com.melvetix.beacons

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

/**
 * Binds AltBeacon's BeaconManager for the consumer: monitors and ranges every iBeacon and passes
 * the events on to the consumer.
 */
class BeaconPatch(private val consumer: IBeaconConsumer) : BeaconConsumer, MonitorNotifier, RangeNotifier {

    private val mBeaconManager = BeaconManager.getInstanceForApplication(consumer.getApplicationContext())

    private val mRegion = Region("all-beacons", null, null, null)

    init {
        mBeaconManager.beaconParsers.add(BeaconParser().setBeaconLayout(IBEACON_LAYOUT))
    }

    fun enableMonitoring() {
        mBeaconManager.addMonitorNotifier(this)
        mBeaconManager.addRangeNotifier(this)
        mBeaconManager.bind(this)
    }

    fun disableMonitoring() {
        mBeaconManager.stopMonitoring(mRegion)
        mBeaconManager.stopRangingBeacons(mRegion)
        mBeaconManager.removeMonitorNotifier(this)
        mBeaconManager.removeRangeNotifier(this)
        mBeaconManager.unbind(this)
    }

    override fun onBeaconServiceConnect() {
        mBeaconManager.startMonitoring(mRegion)
        mBeaconManager.startRangingBeacons(mRegion)
    }

    override fun getApplicationContext(): Context = consumer.getApplicationContext()

    override fun bindService(intent: Intent?, connection: ServiceConnection, mode: Int): Boolean =
        consumer.bindService(intent, connection, mode)

    override fun unbindService(connection: ServiceConnection) = consumer.unbindService(connection)

    override fun didEnterRegion(region: Region?) = consumer.enterRegion(region)

    override fun didExitRegion(region: Region?) = consumer.exitRegion(region)

    override fun didDetermineStateForRegion(state: Int, region: Region?) {
        // enter and exit carry the state.
    }

    override fun didRangeBeaconsInRegion(beacons: MutableCollection<Beacon>?, region: Region?) =
        consumer.didRangeBeaconsInRegion(beacons, region)

    companion object {
        private const val IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"
    }
}
