/*
 * Shows one floor at a time as a custom tile overlay on a blank Google map. load waits for
 * attachment if needed and cancels any unfinished tile task. It then asks
 * TileOverlayOptionsFactory for overlay options, and its callback records the floor and either
 * applies the overlay at once or defers that until onMapReady. Deferred work lives in one-shot
 * lambdas (onAttached, onMapReadyed) that reset themselves after running. overlayTile and
 * venueCamera read currentFloor, so it must be set before they run.
 */
package ixrodex.lib.svgmap

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions

class SVGMapFragment : SupportMapFragment(), OnMapReadyCallback {

    companion object {
        private const val HIDE_GOOGLE_LOGO = "HIDE_GOOGLE_LOGO"
        fun instance(isHideGoogleLogo: Boolean = true): SVGMapFragment {
            val fragment = SVGMapFragment()
            val args = Bundle()
            args.putBoolean(HIDE_GOOGLE_LOGO, isHideGoogleLogo)
            fragment.arguments = args
            return fragment
        }
    }

    private var isHideGoogleLogo = true
    private var onAttached: (Context) -> Unit = {}
    private var onMapReadyed: (GoogleMap) -> Unit = {}
    internal var mGoogleMap: GoogleMap? = null

    // Tile Controlling
    private lateinit var tileOverlayOptionsFactory: TileOverlayOptionsFactory
    private var currentTileOverlay: TileOverlay? = null
    internal var currentFloor: FloorOptions? = null

    /**
     * Handle to the latest tile-loading task, so that a new load can cancel it.
     */
    private var running: AsyncTask<String, String, String>? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, bundle: Bundle?): View? {
        // Falls back to true when there are no arguments, matching the default of instance.
        isHideGoogleLogo = arguments?.getBoolean(HIDE_GOOGLE_LOGO, true) ?: true
        return super.onCreateView(inflater, parent, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map arrives later through onMapReady; until then mGoogleMap is null and map work
        // must be deferred.
        getMapAsync(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory is lateinit and is only created here, which is why load defers itself while
        // context is null.
        tileOverlayOptionsFactory = TileOverlayOptionsFactory.create(context)
        onAttached(context)
    }

    fun load(floorOptions: FloorOptions, done: (GoogleMap, FloorOptions) -> Unit) {

        if (context == null) {
            // Replays this same call after onAttach; a second early load replaces the first, so
            // only the latest request runs.
            runOnAttached { load(floorOptions, done) }
            return
        }

        // When running is null, null differs from FINISHED, and the safe call then makes the
        // cancel a no-op.
        if (running?.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                running?.cancel(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // A floor equal to the current one is not fetched again; done is called with the existing
        // map and floor.
        if (currentFloor == floorOptions) {
            if (mGoogleMap == null) {
                // Captures any action already waiting for the map so it still runs before done
                // instead of being overwritten.
                val pending = onMapReadyed
                runOnMapReady {
                    pending(mGoogleMap!!)
                    done(mGoogleMap!!, currentFloor!!)
                }
            } else {
                done(mGoogleMap!!, currentFloor!!)
            }
            return
        }

        tileOverlayOptionsFactory.clearCachedTiles()
        running = tileOverlayOptionsFactory.getProviderFromUrl(floorOptions) { tileOverlayOptions ->

            if (tileOverlayOptions == null) {
                // A null result ends the load quietly: done is never called and currentFloor keeps
                // its old value.
                return@getProviderFromUrl
            }

            // Set before overlayTile, which reads this floor's zoom limits, viewport and camera.
            currentFloor = floorOptions
            if (mGoogleMap == null) {
                runOnMapReady {
                    overlayTile(mGoogleMap!!, tileOverlayOptions)
                    done(mGoogleMap!!, currentFloor!!)
                }
            } else {
                overlayTile(mGoogleMap!!, tileOverlayOptions)
                done(mGoogleMap!!, currentFloor!!)
            }

        }
    }

    internal fun overlayTile(googleMap: GoogleMap, tileOverlayOptions: TileOverlayOptions) {

        // Removing the previous overlay keeps only one floor's tiles on the map.
        if (currentTileOverlay != null) {
            currentTileOverlay!!.remove()
        }

        // MAP_TYPE_NONE hides the Google base tiles so only the floor overlay is visible.
        googleMap.mapType = GoogleMap.MAP_TYPE_NONE
        googleMap.setMinZoomPreference(currentFloor!!.MAP_VIEWPORT_MINZOOM)
        googleMap.setMaxZoomPreference(currentFloor!!.MAP_VIEWPORT_MAXZOOM)
        currentTileOverlay = googleMap.addTileOverlay(tileOverlayOptions)
        // The camera target is confined to the floor viewport, and then the camera jumps to the
        // floor's default position.
        googleMap.setLatLngBoundsForCameraTarget(currentFloor!!.VIEWPORT)
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(venueCamera()))

    }

    override fun onMapReady(map: GoogleMap?) {
        // A null map is ignored, so mGoogleMap stays null and deferred actions never run.
        map ?: return
        map.run {
            uiSettings.run {
                isZoomControlsEnabled = true
                isCompassEnabled = true
                isMyLocationButtonEnabled = false
                isScrollGesturesEnabled = true
                isZoomGesturesEnabled = true
                isTiltGesturesEnabled = true
                isRotateGesturesEnabled = false
            }
            // The blank base map and zoom limits are applied here if a floor was loaded before the
            // map became ready; overlayTile applies them for each floor.
            if (currentFloor != null) {
                mapType = GoogleMap.MAP_TYPE_NONE
                setMinZoomPreference(currentFloor!!.MAP_VIEWPORT_MINZOOM)
                setMaxZoomPreference(currentFloor!!.MAP_VIEWPORT_MAXZOOM)
            }
        }
        if (isHideGoogleLogo) {
            view?.findViewWithTag<View>("GoogleWatermark")?.run { visibility = View.GONE }
        }
        // Assigned before onMapReadyed runs because the deferred lambdas dereference mGoogleMap
        // with !!.
        mGoogleMap = map
        onMapReadyed(map)
    }

    private fun venueCamera(): CameraPosition {
        return CameraPosition.Builder()
                .bearing(currentFloor!!.MAP_DEFAULTCAMERA_BEARING)
                .target(currentFloor!!.MAP_DEFAULTCAMERA_TARGET)
                .zoom(currentFloor!!.MAP_DEFAULTCAMERA_ZOOM)
                .tilt(currentFloor!!.MAP_DEFAULTCAMERA_TILT)
                .build()
    }

    private fun runOnAttached(method: () -> Unit) {
        // Wraps method so that it runs once and then clears itself; a later call replaces a
        // wrapper that has not run yet.
        onAttached = {
            method()
            onAttached = {}
        }
    }

    internal fun runOnMapReady(method: () -> Unit) {
        onMapReadyed = {
            method()
            onMapReadyed = {}
        }
    }

}
