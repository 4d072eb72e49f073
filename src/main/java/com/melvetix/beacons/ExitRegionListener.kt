package com.melvetix.beacons

import org.altbeacon.beacon.Region

interface ExitRegionListener {
    fun onExitRegion(region: Region?)
}
