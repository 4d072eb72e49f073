/*
 * Hosts a Google Map that shows an SVG as a tile overlay and notifies listeners when rendering
 * starts, fails or finishes. Options arrive through the arguments bundle filled by instance and
 * are read in onCreate. The SVG is set separately. render then waits once for the map and builds
 * the overlay, zoom limits, camera bounds and camera position from the options. Overlay options
 * are saved with instance state and added to the map again after recreation.
 */
package com.melvetix.svgmap.fragment

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.util.DisplayMetrics
import com.caverock.androidsvg.SVG
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlayOptions
import com.melvetix.common.DeviceUtils
import com.melvetix.common.base.FragmentLifecycleListener
import com.melvetix.common.ext.isNullOrZone
import com.melvetix.svgmap.SVGMapOptions
import com.melvetix.svgmap.SVGTileProvider
import com.melvetix.svgmap.SupportSVGMapFragment

/**
 * Needed because instance calls the deprecated no-argument constructor.
 */
@Suppress("DEPRECATION")
open class SVGMapFragment @Deprecated(message = "Please use instance to init your fragment")constructor():SupportSVGMapFragment(),ISVGMap{

    /**
     * Stays null until setSVG is called; render reports an error instead of drawing while it is
     * null.
     */
    private var mSVG:SVG? = null
    /**
     * Set by render or restored from saved state; onMapReady skips clearing the map while it is
     * non-null.
     */
    var mTileOverlayOptions:TileOverlayOptions? = null
        private set
    /**
     * Replaced in onCreate by the options from the arguments, and render writes the resolved width
     * and height back into it.
     */
    var mOptions = SVGMapOptions()
        private set
    val mLifecycleListener:FragmentLifecycleListener = FragmentLifecycleListener(this@SVGMapFragment)
    private var onRenderStartListeners:ArrayList<() -> Unit> =  ArrayList()
    private var onRenderErrorListeners:ArrayList<(Throwable) -> Unit> =  ArrayList()
    private var onRenderCompletedListeners:ArrayList<() -> Unit> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, as with the bare constructor, the default options stay in
        // place.
        this.arguments?.getParcelable<SVGMapOptions>(OPTIONS)?.let {
            mOptions = it
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mLifecycleListener.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        mLifecycleListener.onDetach()
    }

    fun addOnRenderStartListener(method:() -> Unit):SVGMapFragment {
        onRenderStartListeners.add(method)
        return this@SVGMapFragment
    }

    fun addOnRenderErrorListener(method:(Throwable) -> Unit):SVGMapFragment {
        onRenderErrorListeners.add(method)
        return this@SVGMapFragment
    }

    fun addOnRenderCompletedListener(method:() -> Unit):SVGMapFragment {
        onRenderCompletedListeners.add(method)
        return this@SVGMapFragment
    }

    /**
     * remove drops only the first equal entry, and lambdas compare by reference, so the same
     * instance given to add must be passed here.
     */
    fun removeRenderStartListener(method:() -> Unit):SVGMapFragment {
        onRenderStartListeners.remove(method)
        return this@SVGMapFragment
    }

    fun removeRenderErrorListener(method:(Throwable) -> Unit):SVGMapFragment {
        onRenderErrorListeners.remove(method)
        return this@SVGMapFragment
    }

    fun removeRenderCompletedListener(method:() -> Unit):SVGMapFragment {
        onRenderCompletedListeners.remove(method)
        return this@SVGMapFragment
    }

    override fun getOptions(): SVGMapOptions {
        return mOptions
    }

    override fun setSVG(svg: SVG) {
        mSVG = svg
    }

    override fun getSVG():SVG? {
        return mSVG
    }

    override fun clear() {
        mGoogleMap?.clear()
    }

    override fun render() {
        // Without an SVG only the error listeners run and the map is left untouched.
        svg?.let {
            render(it)
        }?: let {
            onRenderErrorListeners.forEach { function ->
                function.invoke(Throwable("Please set your svg first"))
            }
        }
    }

    private fun render(svg:SVG){
        // Everything below is deferred until the map is ready, so failures reach the error
        // listeners instead of being thrown from render.
        runOnceOnMapReadied { mGoogleMap ->
            try {
                if (mGoogleMap == null) {
                    onRenderErrorListeners.forEach { function ->
                        function.invoke(Throwable("The method run after map readied, but can not get the google map"))
                    }
                    return@runOnceOnMapReadied
                }

                onRenderStartListeners.forEach{
                    it()
                }

                val documentViewBox:RectF = svg.documentViewBox

                // Each side falls back to the stored option when isNullOrZone holds; for example,
                // a 600x400 view box gives width 600 and height 400, while a view box of height 0
                // takes mOptions.height.
                val height = if(documentViewBox.height().isNullOrZone()) mOptions.height else documentViewBox.height()
                val width = if(documentViewBox.width().isNullOrZone()) mOptions.width else documentViewBox.width()

                // Both sides must pass the check, otherwise the stored size is left as it was.
                if(!height.isNullOrZone() && !width.isNullOrZone()){
                    mOptions.height = height
                    mOptions.width = width
                }

                //setup overlay options
                val tileProvider = SVGTileProvider(svg,DeviceUtils.dpi()/ DisplayMetrics.DENSITY_DEFAULT.toFloat(),mOptions.getMapFloorPlanMapping())
                // The provider above scales by device dpi over 160, so 480 dpi gives 3.0; zIndex
                // -1 keeps this overlay beneath overlays left at the default zIndex of 0.
                mTileOverlayOptions = TileOverlayOptions().fadeIn(true).visible(true).zIndex(-1f).tileProvider(tileProvider)

                mGoogleMap?.addTileOverlay(mTileOverlayOptions)

                //set zoom range
                mGoogleMap?.setMinZoomPreference(mOptions.mMapViewPortMinZoom)
                mGoogleMap?.setMaxZoomPreference(mOptions.mMapViewPortMaxZoom)

                //set max restrict map bounds
                mGoogleMap?.setLatLngBoundsForCameraTarget(mOptions.viewport)

                //move camera
                val venueCamera = mOptions.venueCamera
                // The camera is moved after the bounds are set, so its target is held inside the
                // viewport.
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(venueCamera)
                mGoogleMap?.moveCamera(cameraUpdate)

                onRenderCompletedListeners.forEach{
                    it()
                }
            }catch (e:Exception){
                // Any exception during setup, including one thrown by a start listener, goes to
                // the error listeners, and the completion listeners are skipped.
                onRenderErrorListeners.forEach {
                    it(e)
                }
                e.printStackTrace()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // With neither an SVG nor a restored overlay there is nothing to draw, so the map is
        // cleared before the base class handles readiness.
        if(svg == null && mTileOverlayOptions == null){
            clear()
        }
        super.onMapReady(googleMap)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the overlay options are saved; the SVG and the listeners are not kept across
        // recreation.
        mTileOverlayOptions?.let {
            outState.putParcelable("mTileOverlayOptions", it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            // A restored overlay is added again once the map is ready, without calling render or
            // any listener.
            mTileOverlayOptions = it.getParcelable("mTileOverlayOptions")
            mTileOverlayOptions?.let {
                runOnceOnMapReadied {
                    it?.addTileOverlay(mTileOverlayOptions)
                }
            }
        }
    }

    companion object {
        private const val OPTIONS = "OPTIONS"
        fun instance(options:SVGMapOptions): SVGMapFragment {
            val f =
                SVGMapFragment()
            // A new fragment has no arguments yet, so a fresh Bundle is created; onCreate reads
            // the options back under the OPTIONS key.
            val bundle:Bundle? = f.arguments?:let {
                Bundle()
            }
            bundle?.putParcelable(OPTIONS,options)
            f.arguments = bundle
            return f
        }
    }
}
