package com.melvetix.svgmap

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

/**
 * A map fragment that keeps its GoogleMap once ready and runs queued work on it.
 */
open class SupportSVGMapFragment : SupportMapFragment(), OnMapReadyCallback {
    protected var mGoogleMap: GoogleMap? = null
    private val runOnMapReadied = ArrayList<(GoogleMap?) -> Unit>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMapAsync(this)
    }

    fun runOnceOnMapReadied(method: (GoogleMap?) -> Unit) {
        if (mGoogleMap != null) {
            method(mGoogleMap)
            return
        }
        runOnMapReadied += method
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mGoogleMap = googleMap
        val methods = ArrayList(runOnMapReadied)
        runOnMapReadied.clear()
        methods.forEach { it(googleMap) }
    }
}
