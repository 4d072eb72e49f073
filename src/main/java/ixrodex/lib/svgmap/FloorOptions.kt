package ixrodex.lib.svgmap

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melvetix.svgmap.CoordinateUtils.lat2y
import com.melvetix.svgmap.CoordinateUtils.lon2x
import com.melvetix.svgmap.CoordinateUtils.x2lng
import com.melvetix.svgmap.CoordinateUtils.y2lat

/**
 * One floor plan (an SVG at url) laid on the map in a small frame south-east of (0.01, west):
 * its size comes from the SVG's viewBox once it is parsed.
 */
data class FloorOptions(val id: Long, val url: String) {

    var svgMapWidth: Float = 1000f
    var svgMapHeight: Float = 1000f

    private val northLat = 0.01
    private val southLat = 0.0
    private val eastLng = 0.0
    private val westLng get() = svgMapWidth / svgMapHeight * northLat * -1

    private val worldX0 get() = lon2x(westLng)
    private val worldY0 get() = lat2y(northLat)
    private val worldX2 get() = lon2x(eastLng)
    private val worldY2 get() = lat2y(southLat)

    /** The floor plan's top-left, top-right and bottom-right corners in world units. */
    val MAP_FLOORPLAN_MAPPING: FloatArray
        get() = floatArrayOf(worldX0, worldY0, worldX2, worldY0, worldX2, worldY2)

    val VIEWPORT: LatLngBounds
        get() = LatLngBounds.Builder().include(LatLng(northLat, westLng)).include(LatLng(southLat, eastLng)).build()

    val MAP_VIEWPORT_MINZOOM = 12f
    val MAP_VIEWPORT_MAXZOOM = 22f
    val MAP_DEFAULTCAMERA_BEARING = 0f
    val MAP_DEFAULTCAMERA_ZOOM = 16f
    val MAP_DEFAULTCAMERA_TILT = 0f
    val MAP_DEFAULTCAMERA_TARGET: LatLng
        get() = LatLng((northLat + southLat) / 2, (westLng + eastLng) / 2)

    data class PointD(var x: Double, var y: Double)

    /** SVG points (in viewBox units) to map coordinates. */
    fun svg2wc(vararg points: PointD): List<LatLng> = points.map {
        LatLng(y2lat(worldY0 + (worldY2 - worldY0) * (it.y / svgMapHeight)), x2lng(worldX0 + (worldX2 - worldX0) * (it.x / svgMapWidth)))
    }
}
