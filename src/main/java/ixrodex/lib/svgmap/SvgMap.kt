/*
 * Shows a floor's tiles over a map fragment. load or reload asks the tile factory for overlay
 * options in the background, while into attaches the fragment and requests the map. Both paths end
 * in checkLoadFinish, which acts only once the map and the options both exist. It then adds the
 * overlay, limits and places the camera, and calls the onMapReady callback. load must come before
 * the map is ready, because the map setup reads the current floor.
 */
package ixrodex.lib.svgmap

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions

public class SvgMap(private val ctx: Context, private val mFragmentManager: FragmentManager) : OnMapReadyCallback {
    private val mapFragment: SupportMapFragment = SupportMapFragment.newInstance()
    private var googleMap: GoogleMap? = null
    /**
     * Set by the first load, so any later load throws and reload has to be used to change floors.
     */
    var isLoad2View: Boolean = false
    private var onMapReady: (GoogleMap, FloorOptions) -> Unit = { _, _ -> }
    private var onError: (Throwable) -> Unit = { }
    var layoutId: Int = 0
    val tileOverlayOptionsFactory by lazy { TileOverlayOptionsFactory.create(ctx) }
    private var currentTileOverlayOptions: TileOverlayOptions? = null
    private var currentTileOverlay: TileOverlay? = null
    private var currentLoadTask: AsyncTask<String, String, String>? = null
    private var currentFloor: FloorOptions? = null
    var ixrodexMode: Boolean = true

    /**
     * Rebuilt from the current floor on each read, so it throws if no floor has been loaded.
     */
    private val VENUE_CAMERA: CameraPosition
        get() = CameraPosition.Builder()
                .bearing(currentFloor!!.MAP_DEFAULTCAMERA_BEARING)
                .target(currentFloor!!.MAP_DEFAULTCAMERA_TARGET)
                .zoom(currentFloor!!.MAP_DEFAULTCAMERA_ZOOM)
                .tilt(currentFloor!!.MAP_DEFAULTCAMERA_TILT)
                .build()

    public fun load(url: String): SvgMap = this


    public fun load(floorOptions: FloorOptions): SvgMap {
        if (isLoad2View) {
            throw IllegalStateException("for reload, please use reload.")
        } else {
            isLoad2View = true
        }
        this.currentFloor = floorOptions
        // The callback can run before or after the map is ready; checkLoadFinish covers both
        // orders.
        currentLoadTask = tileOverlayOptionsFactory.getProviderFromUrl(currentFloor!!) {
            // Compares by identity, so a late result for a floor that reload has replaced is
            // ignored.
            if (currentFloor !== floorOptions) return@getProviderFromUrl
            currentTileOverlayOptions = it
            // On null the error callback runs, and checkLoadFinish then does nothing because the
            // options are still null.
            if (it == null) onError(IllegalStateException("map tiles could not be loaded"))
            checkLoadFinish()
        }
        return this
    }

    public fun into(layoutId: Int): SvgMap {
        this@SvgMap.layoutId = layoutId
        // commitAllowingStateLoss lets the replace go ahead even after the host has saved its
        // state.
        mFragmentManager.beginTransaction().replace(layoutId, mapFragment).commitAllowingStateLoss()
        mapFragment.getMapAsync(this)
        return this
    }

    public fun onMapReady(func: (GoogleMap, FloorOptions) -> Unit): SvgMap {
        this.onMapReady = func
        return this
    }

    public fun onError(error: (Throwable) -> Unit): SvgMap {
        this.onError = error
        return this
    }

    public fun reload(floorOptions: FloorOptions) {
        // The old overlay is removed and the new floor is stored before the request starts, so a
        // result for the old floor fails the identity check.
        currentTileOverlay?.remove()
        currentLoadTask?.cancel(true)
        this.currentFloor = floorOptions
        tileOverlayOptionsFactory.clearCachedTiles()
        currentLoadTask = tileOverlayOptionsFactory.getProviderFromUrl(floorOptions) {
            // No task can be cancelled, so the tiles of a floor left since are dropped here.
            if (currentFloor !== floorOptions) return@getProviderFromUrl
            currentTileOverlayOptions = it
            if (it == null) onError(IllegalStateException("map tiles could not be loaded"))
            checkLoadFinish()
        }
    }

    /**
     * With ixrodexMode on, currentFloor must already be set, or the zoom limits throw.
     */
    override fun onMapReady(map: GoogleMap?) {
        this.googleMap = map
        googleMap!!.uiSettings.apply {
            isZoomControlsEnabled = true
            isCompassEnabled = true
            isMyLocationButtonEnabled = false
            isScrollGesturesEnabled = true
            isZoomGesturesEnabled = true
            isTiltGesturesEnabled = true
            isRotateGesturesEnabled = false
        }
        if (ixrodexMode) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NONE
            googleMap?.setMinZoomPreference(currentFloor!!.MAP_VIEWPORT_MINZOOM)
            googleMap?.setMaxZoomPreference(currentFloor!!.MAP_VIEWPORT_MAXZOOM)
            // The watermark is hidden only when the context is an Activity, by looking up a view
            // tagged "GoogleWatermark" in the container.
            if (ctx is Activity)
                ctx.findViewById<ViewGroup>(layoutId).findViewWithTag<View>("GoogleWatermark")?.visibility = View.GONE
        }
        checkLoadFinish()
    }

    private fun checkLoadFinish() {
        if (googleMap != null && currentTileOverlayOptions != null) {
            // Each complete pass adds a new overlay, and only reload removes the previous one.
            currentTileOverlay = googleMap!!.addTileOverlay(currentTileOverlayOptions)
            // 加入地图可见范围
            googleMap!!.setLatLngBoundsForCameraTarget(currentFloor!!.VIEWPORT)
            // 将镜头移动到默认范围
            googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(VENUE_CAMERA))
            // The callback runs after the bounds and camera are set, and gets the map together
            // with the floor it shows.
            onMapReady(googleMap!!, currentFloor!!)
        }
    }
}
