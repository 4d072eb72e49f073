/*
 * Acts as the single consumer of beacon events from BeaconPatch and fans them out to three
 * listener lists: enter-region, exit-region and ranging. Listeners added later are first given the
 * last known event. ini must run before any other call, because it stores the Application and
 * creates the BeaconPatch that monitoring calls go through. The enter and exit flags, the last
 * regions and the last ranged beacons are shared state. disableMonitoring resets most of it, and
 * clear also drops every listener.
 */
package com.melvetix.beacons

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

import kotlin.Pair

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region

object BeaconHelper : IBeaconConsumer {

    private lateinit var mBeaconPatch: BeaconPatch

    private var isDidEnterRegion = false

    private var isDidExitRegion = false

    private val mEnterRegionListener = arrayListOf<EnterRegionListener>()

    private val mExitRegionListener = arrayListOf<ExitRegionListener>()

    private val mRangeBeaconsInRegionListener = arrayListOf<RangeBeaconsInRegionListener>()

    private var application: Application? = null

    /**
     * Reading this throws until ini has stored an Application, so it guards every context-based
     * call.
     */
    private var mApplication : Application
        get() = application
                ?: throw RuntimeException("Please ini the Beacon Helper on your application first.")
        set(value) {
            application = value
        }

    private var lastEnterRegionValue: Region? = null

    private var lastExitRegionValue: Region? = null

    private var mLastBeacons: Pair<Collection<Beacon>?, Region?>? = null

    fun ini(application: Application) {
        mApplication = application
        mBeaconPatch = BeaconPatch(this)

    }

    override fun getApplicationContext(): Context {
        return mApplication
    }

    fun enableMonitoring() = mBeaconPatch.enableMonitoring()

    /**
     * Resetting the flags means listeners added afterwards get no replayed enter or exit until a
     * new event arrives.
     */
    fun disableMonitoring(){
        mBeaconPatch.disableMonitoring()
        isDidEnterRegion = false
        isDidExitRegion = false
        lastEnterRegionValue = null
        mLastBeacons = null
    }

    fun clear(){
        disableMonitoring()
        mEnterRegionListener.clear()
        mExitRegionListener.clear()
        mRangeBeaconsInRegionListener.clear()
    }

    /**
     * Once an enter has been seen, a new listener is called at once with the last entered region
     * and then kept for future events. The enter flag is cleared only by disableMonitoring, not by
     * exitRegion.
     */
    fun addEnterRegionListener(listener: EnterRegionListener) {
        if (isDidEnterRegion) {
            listener.onEnterRegion(lastEnterRegionValue)
        }
        mEnterRegionListener.add(listener)
    }

    fun removeEnterRegionListener(listener: EnterRegionListener) : Boolean = mEnterRegionListener.remove(listener)

    override fun enterRegion(region: Region?) {
        isDidEnterRegion = true
        isDidExitRegion = false
        lastEnterRegionValue = region
        mEnterRegionListener.forEach { it.onEnterRegion(region) }
    }

    fun addExitRegionListener(listener: ExitRegionListener) {
        if (isDidExitRegion) {
            listener.onExitRegion(lastExitRegionValue)
        }
        mExitRegionListener.add(listener)
    }

    fun removeExitRegionListener(listener: ExitRegionListener): Boolean = mExitRegionListener.remove(listener)

    /**
     * Clearing the last beacons stops ranging listeners added after the exit from receiving
     * beacons from before it.
     */
    override fun exitRegion(region: Region?) {
        isDidExitRegion = true
        lastExitRegionValue = region
        mExitRegionListener.forEach { it.onExitRegion(region) }
        mLastBeacons = null
    }

    override fun unbindService(connection: ServiceConnection) {
        getApplicationContext().unbindService(connection)
    }

    override fun bindService(intent: Intent?, connection: ServiceConnection, flags: Int): Boolean {
        return getApplicationContext().bindService(intent,connection,flags)
    }

    /**
     * A ranging result is replayed only when both a stored result exists and an enter has been
     * seen.
     */
    fun addRangeBeaconsInRegionListener(listener: RangeBeaconsInRegionListener){
        if (mLastBeacons != null && isDidEnterRegion) {
            listener.onRangeBeaconsInRegion(mLastBeacons!!.first,mLastBeacons!!.second)
        }
        mRangeBeaconsInRegionListener.add(listener)
    }

    override fun didRangeBeaconsInRegion(beacons: Collection<Beacon>?, region: Region?) {
        mLastBeacons = Pair(beacons, region)
        mRangeBeaconsInRegionListener.forEach { it.onRangeBeaconsInRegion(beacons,region) }
    }

}
