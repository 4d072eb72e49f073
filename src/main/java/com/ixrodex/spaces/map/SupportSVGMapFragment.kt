package com.ixrodex.spaces.map

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.TileOverlay
import ixrodex.lib.svgmap.FloorOptions
import ixrodex.lib.svgmap.TileOverlayOptionsFactory

/**
 * A map that shows one SVG floor plan (by url) as a tile overlay on a blank base map.
 */
open class SupportSVGMapFragment : SupportMapFragment(), OnMapReadyCallback {

    private val mTileFactory by lazy { TileOverlayOptionsFactory.create(requireContext()) }
    private var mGoogleMap: GoogleMap? = null
    private val mOnMapReady = ArrayList<(GoogleMap) -> Unit>()
    private var mOverlay: TileOverlay? = null

    /** The floor being drawn; mDrewFloor is set once its tiles are on the map. */
    private var mFloor: FloorOptions? = null
    private var mDrewFloor: FloorOptions? = null
    private var mOnMapDrew: ((GoogleMap, FloorOptions) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap?) {
        map ?: return
        map.uiSettings.run {
            isZoomControlsEnabled = true
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
        }
        map.mapType = GoogleMap.MAP_TYPE_NONE
        mGoogleMap = map
        val methods = ArrayList(mOnMapReady)
        mOnMapReady.clear()
        methods.forEach { it(map) }
    }

    /** Downloads the SVG at url and lays it on the map; done runs once, when it is drawn, failed or replaced. */
    fun drawSVGMap(url: String, done: () -> Unit) {
        val floor = FloorOptions(url.hashCode().toLong(), url)
        mFloor = floor
        mDrewFloor = null
        mTileFactory.clearCachedTiles()
        mTileFactory.getProviderFromUrl(floor) { tileOverlayOptions ->
            // Failed, or replaced by a later drawSVGMap or clear.
            if (tileOverlayOptions == null || mFloor !== floor) {
                done()
                return@getProviderFromUrl
            }
            runOnMapReady { map ->
                if (mFloor !== floor) {
                    done()
                    return@runOnMapReady
                }
                mOverlay?.remove()
                mOverlay = map.addTileOverlay(tileOverlayOptions)
                map.setMinZoomPreference(floor.MAP_VIEWPORT_MINZOOM)
                map.setMaxZoomPreference(floor.MAP_VIEWPORT_MAXZOOM)
                map.setLatLngBoundsForCameraTarget(floor.VIEWPORT)
                map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder()
                        .bearing(floor.MAP_DEFAULTCAMERA_BEARING)
                        .target(floor.MAP_DEFAULTCAMERA_TARGET)
                        .zoom(floor.MAP_DEFAULTCAMERA_ZOOM)
                        .tilt(floor.MAP_DEFAULTCAMERA_TILT)
                        .build()))
                mDrewFloor = floor
                done()
                mOnMapDrew?.let {
                    mOnMapDrew = null
                    it(map, floor)
                }
            }
        }
    }

    /** Runs now if a floor is drawn, else after the next draw; only the latest waiting call is kept. */
    fun runOnMapDrew(method: (GoogleMap, FloorOptions) -> Unit) {
        val map = mGoogleMap
        val floor = mDrewFloor
        if (map != null && floor != null) {
            method(map, floor)
        } else {
            mOnMapDrew = method
        }
    }

    open fun clear() {
        mGoogleMap?.clear()
        mOverlay = null
        mFloor = null
        mDrewFloor = null
    }

    private fun runOnMapReady(method: (GoogleMap) -> Unit) {
        val map = mGoogleMap
        if (map != null) method(map) else mOnMapReady += method
    }
}
