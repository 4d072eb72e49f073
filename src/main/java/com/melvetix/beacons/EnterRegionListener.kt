package com.melvetix.beacons

import org.altbeacon.beacon.Region

interface EnterRegionListener {
    fun onEnterRegion(region: Region?)
}
