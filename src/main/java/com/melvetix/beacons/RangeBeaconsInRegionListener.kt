package com.melvetix.beacons

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region

interface RangeBeaconsInRegionListener {
    fun onRangeBeaconsInRegion(beacons: Collection<Beacon>?, region: Region?)
}
