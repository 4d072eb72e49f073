package com.melvetix.beacons

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Region
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BeaconHelperTest {

    @After
    fun tearDown() = BeaconHelper.clear()

    @Test
    fun regionEventsReachListenersAndLateListenersGetTheLastOne() {
        val app = RuntimeEnvironment.getApplication()
        BeaconHelper.ini(app)
        BeaconHelper.enableMonitoring()
        val manager = BeaconManager.getInstanceForApplication(app)
        val lobby = Region("lobby", null, null, null)
        val beacon = Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("1").setId3("2").build()

        val entered = mutableListOf<Region?>()
        BeaconHelper.addEnterRegionListener(object : EnterRegionListener {
            override fun onEnterRegion(region: Region?) { entered += region }
        })
        // What AltBeacon's scan service does when the device walks into the region.
        manager.monitoringNotifiers.forEach { it.didEnterRegion(lobby) }
        manager.rangingNotifiers.forEach { it.didRangeBeaconsInRegion(listOf(beacon), lobby) }
        assertEquals(listOf(lobby), entered)

        var ranged: Collection<Beacon>? = null
        BeaconHelper.addRangeBeaconsInRegionListener(object : RangeBeaconsInRegionListener {
            override fun onRangeBeaconsInRegion(beacons: Collection<Beacon>?, region: Region?) { ranged = beacons }
        })
        assertEquals(listOf(beacon), ranged!!.toList())

        manager.monitoringNotifiers.forEach { it.didExitRegion(lobby) }
        var lateRanged: Collection<Beacon>? = null
        BeaconHelper.addRangeBeaconsInRegionListener(object : RangeBeaconsInRegionListener {
            override fun onRangeBeaconsInRegion(beacons: Collection<Beacon>?, region: Region?) { lateRanged = beacons }
        })
        assertNull(lateRanged)
    }
}
