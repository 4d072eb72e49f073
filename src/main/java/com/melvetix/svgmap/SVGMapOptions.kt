/*
 * Maps a floor-plan SVG onto a tiny patch of the Web Mercator world just north and west of
 * latitude 0, longitude 0. It also derives the camera, viewport and corner mapping a map view
 * needs for that patch. westLng is set so the patch's longitude span keeps the width-to-height
 * ratio. Every corner, target and bound is a getter, so each read recomputes from the current
 * width and height. Only width, height and the two zoom limits go through a Parcel.
 */
package com.melvetix.svgmap

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melvetix.common.DeviceUtils
import com.melvetix.svgmap.CoordinateUtils.lat2y
import com.melvetix.svgmap.CoordinateUtils.lon2x
import com.melvetix.svgmap.CoordinateUtils.x2lng
import com.melvetix.svgmap.CoordinateUtils.y2lat

open class SVGMapOptions() : Parcelable {

    private val northLat: Double = 0.01
    private var southLat: Double = 0.0
    private var eastLng: Double = 0.0
    /**
     * Set once in the init block from screen density as 16 + dpi/160/10, so a dpi of 480 gives
     * 16.3.
     */
    private val MAP_DEFAULTCAMERA_ZOOM: Float

    private var MAP_DEFAULTCAMERA_TILT: Float = 0f
    private var MAP_DEFAULTCAMERA_BEARING: Float = 0f
    var width: Float = 1000f
    var height: Float = 2400f
    /**
     * With the defaults 1000 and 2400 the ratio is about 0.4167, so westLng is about -0.00417
     * degrees.
     */
    private val ratio: Float
        get() = width / height

    /**
     * 计算西方经度
     */
    private val westLng: Double
        get() =
            ratio * northLat * -1

    /**
     * west 西方
     * north 北方
     * 左上角 x，y点[worldX0，worldY0]
     */
    private val worldX0: Float
        get() = lon2x(westLng)

    private val worldY0: Float
        get() = lat2y(northLat)

    /**
     * east 东方
     * north 北方
     * 右上角 x1，y1点[worldX1，worldY1]
     */
    private val worldX1: Float
        get() = lon2x(eastLng)

    private val worldY1: Float
        get() = lat2y(northLat)

    /**
     * east 东方
     * south 南方
     * 右下角 x2，y2点[worldX2，worldY2]
     */
    private val worldX2: Float
        get() = lon2x(eastLng)

    private val worldY2: Float
        get() = lat2y(southLat)

    var mMapViewPortMaxZoom: Float = 42f
    var mMapViewPortMinZoom: Float = 12f


    /**
     * Maps an SVG x in 0..1451 linearly onto world x from worldX0 to worldX2; these SVG extents
     * are fixed and do not follow width or height. With the defaults, x = 1451 gives 128, which
     * x2lng turns into longitude 0.
     */
    private fun svgX2WordX(x: Double): Double {
        return worldX0 + (worldX2 - worldX0) * (x / 1451)
    }

    /**
     * y = 0 gives worldY0 ≈ 127.9929, which y2lat, the inverse of lat2y, turns back into about
     * 0.01 degrees.
     */
    private fun svgY2WordY(y: Double): Double {
        return worldY0 + (worldY2 - worldY0) * (y / 2304)
    }

    data class PointD(var x: Double, var y: Double)

    /**
     * Keeps the input order; passing no points gives an empty list.
     */
    fun svg2wc(vararg polygons: PointD): List<LatLng> =
        polygons.map { LatLng(y2lat(svgY2WordY(it.y)), x2lng(svgX2WordX(it.x))) }

    /**
     * 地图坐标和经纬度的映射
     */
    fun getMapFloorPlanMapping() = floatArrayOf(
        worldX0,
        worldY0,
        worldX1,
        worldY1,
        worldX2,
        worldY2
    )

    private val MAP_DEFAULTCAMERA_TARGET: LatLng
        get() = LatLng(
            (northLat + southLat) / 2,
            (westLng + eastLng) / 2
        )

    /**
     * With the defaults the target is about (0.005, -0.00208), the centre of the patch.
     */
    val venueCamera: CameraPosition
        get() = CameraPosition.Builder()
            .bearing(MAP_DEFAULTCAMERA_BEARING)
            .target(MAP_DEFAULTCAMERA_TARGET)
            .zoom(MAP_DEFAULTCAMERA_ZOOM)
            .tilt(MAP_DEFAULTCAMERA_TILT)
            .build()

    private val MAP_VIEWPORT_NW: LatLng
        get() = LatLng(northLat, westLng)


    private val MAP_VIEWPORT_SE: LatLng
        get() = LatLng(southLat, eastLng)

    /**
     * Calling this() first lets the init block set the zoom before the four floats are read back.
     * They are read in exactly the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this() {
        width = parcel.readFloat()
        height = parcel.readFloat()
        mMapViewPortMaxZoom = parcel.readFloat()
        mMapViewPortMinZoom = parcel.readFloat()
    }

    val viewport get() = LatLngBounds.Builder().include(MAP_VIEWPORT_NW).include(MAP_VIEWPORT_SE).build()


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeFloat(mMapViewPortMaxZoom)
        parcel.writeFloat(mMapViewPortMinZoom)
    }

    override fun describeContents(): Int {
        return 0
    }

    init {
        MAP_DEFAULTCAMERA_ZOOM = (16 + DeviceUtils.dpi() / 160f / 10).toFloat()
    }

    companion object CREATOR : Parcelable.Creator<SVGMapOptions> {
        override fun createFromParcel(parcel: Parcel): SVGMapOptions {
            return SVGMapOptions(parcel)
        }

        override fun newArray(size: Int): Array<SVGMapOptions?> {
            return arrayOfNulls(size)
        }
    }

}
