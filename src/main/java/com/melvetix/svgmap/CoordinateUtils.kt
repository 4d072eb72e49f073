package com.melvetix.svgmap

import android.location.Location

import com.google.android.gms.maps.model.LatLng
import com.melvetix.svgmap.MathUtils.arcHav
import com.melvetix.svgmap.MathUtils.havDistance
import com.melvetix.svgmap.MathUtils.wrap
import java.lang.Math.toDegrees
import java.lang.Math.toRadians
import kotlin.math.E
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * These helpers use a 256-unit world square. lon2x maps -180..180 to 0..256, and lat2y puts the
 * equator at 128 with y growing southward; longitude 0 gives x 128.
 */
object CoordinateUtils {
    /**
     * - 根据经度换算出投影到地图上的 X 坐标
     *
     * @param lon 经度 (double)
     * @return lon 对应的x坐标 (float)
     */
    fun lon2x(lon: Double) = ((lon + 180.0) / 360.0 * 256.0).toFloat()

    /**
     * - 根据纬度换算出投影到地图上的 Y 坐标
     * - 求解标准地图的Y
     */
    fun lat2y(aLat: Double) = (((1.0 - (ln(tan(aLat * PI / 180) + 1.0 / cos(aLat * PI / 180)) / PI)) / 2) * 2.0.pow(0.0) * 256).toFloat()

    /**
     * Inverse of lat2y: y 128 gives latitude 0, and y below 128 gives northern latitudes.
     */
    fun y2lat(y: Double): Double {
        val pow = E.pow((1.0 - y / 128.0) * 2 * PI)
        return asin((pow - 1.0) / (pow + 1.0)) * 180.0 / PI
    }

    /**
     * Returns the length of the given path, in meters, on Earth.
     */
    fun computeLength(path: List<LatLng>): Double {
        var length = 0.0
        // An empty or single-point path has length 0.
        if (path.size < 2) {
            return length
        }
        var prevLat = Math.toRadians(path[0].latitude)
        var prevLng = Math.toRadians(path[0].longitude)
        // The loop starts at the first point, whose step to itself adds 0.
        for (point in path) {
            val lat = Math.toRadians(point.latitude)
            val lng = Math.toRadians(point.longitude)
            length += distanceRadians(prevLat, prevLng, lat, lng)
            prevLat = lat
            prevLng = lng
        }
        // Scales unit-sphere radians to meters by Earth's mean radius.
        return length * 6.371009E6
    }

    /**
     * Returns distance on the unit sphere; the arguments are in radians.
     */
    private fun distanceRadians(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        return arcHav(havDistance(lat1, lat2, lng1 - lng2))
    }

    fun distanceBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        // One slot is enough because only the distance in meters is read. Location.distanceBetween
        // works on the WGS84 ellipsoid, so results can differ slightly from the spherical methods
        // here.
        val  results = FloatArray(1)
        Location.distanceBetween(lat1,lon1,lat2,lon2,results)
        return results[0]
    }

    /**
     * Returns the heading from one LatLng to another LatLng. Headings are
     * expressed in degrees clockwise from North, wrapped into the range
     * [-180, 180). The heading can be used to set the bearing of the camera.
     *
     * @param from The source LatLng.
     * @param to   The target LatLng.
     * @return The heading in degrees clockwise from north.
     */
    fun computeHeading(from: LatLng, to: LatLng): Double {
        val fromLat: Double = toRadians(from.latitude)
        val fromLng: Double = toRadians(from.longitude)
        val toLat: Double = toRadians(to.latitude)
        val toLng: Double = toRadians(to.longitude)
        val dLng = toLng - fromLng
        val heading =
            atan2(
                sin(dLng) * cos(toLat),
                cos(fromLat) * sin(toLat) - sin(fromLat) * cos(toLat) * cos(dLng)
            )

        return wrap(Math.toDegrees(heading), -180.0, 180.0)
    }

    /**
     * Heading 170 with offset 30 gives 200, which wraps to -160.
     */
    fun computeHeadingOffset(heading: Double, offset: Double): Double {
        return wrap(heading + offset, -180.0, 180.0)
    }

    /**
     * Returns the LatLng which lies the given heading and distance from
     * the given LatLng.
     *
     * @param from     The LatLng from which to start.
     * @param distance The distance to travel, in meters.
     * @param heading  The heading in degrees clockwise from north.
     */
    fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng {
        var distance = distance
        var heading = heading
        // Converts meters to angular distance on the sphere; 6371 m becomes about 0.001 rad.
        distance /= 6.371009E6
        heading = toRadians(heading)
        val fromLat: Double = toRadians(from.latitude)
        val fromLng: Double = toRadians(from.longitude)
        val cosDistance = cos(distance)
        val sinDistance = sin(distance)
        val sinFromLat = sin(fromLat)
        val cosFromLat = cos(fromLat)
        val sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * cos(heading)
        val dLng =
            atan2(
                sinDistance * cosFromLat * sin(heading),
                cosDistance - sinFromLat * sinLat
            )
        // Longitude is passed unwrapped; LatLng normalizes it into [-180, 180).
        return LatLng(Math.toDegrees(asin(sinLat)), Math.toDegrees(fromLng + dLng))
    }

    /**
     * Returns the origin LatLng from which travelling the given distance on the
     * given heading ends at the given destination.
     *
     * @param to       The destination LatLng.
     * @param distance The distance travelled, in meters.
     * @param heading  The heading in degrees clockwise from north.
     * @return the origin LatLng, or null when no solution exists.
     */
    fun computeOffsetOrigin(to: LatLng, distance: Double, heading: Double): LatLng? {
        var distance = distance
        var heading = heading
        heading = toRadians(heading)
        distance /= 6.371009E6
        val n1 = cos(distance)
        val n2 = sin(distance) * cos(heading)
        val n3 = sin(distance) * sin(heading)
        val n4 = sin(toRadians(to.latitude))
        // There are two solutions for b. b = n2 * n4 +/- Math.sqrt(), one solution
        // results
        // in the latitude outside the [-90, 90] range. We first try one solution and
        // back off to the other if we are outside that range.
        val n12 = n1 * n1
        val discriminant = n2 * n2 * n12 + n12 * n12 - n12 * n4 * n4
        if (discriminant < 0) {
            // No real solution which would make sense in LatLng-space.
            return null
        }
        var b = n2 * n4 + sqrt(discriminant)
        b /= n1 * n1 + n2 * n2
        val a = (n4 - n2 * b) / n1
        var fromLatRadians = atan2(a, b)
        // atan2(a, b) leaves [-PI/2, PI/2] only when b is negative, so this catches the root on
        // the wrong side.
        if (fromLatRadians < -Math.PI / 2 || fromLatRadians > Math.PI / 2) {
            b = n2 * n4 - sqrt(discriminant)
            b /= n1 * n1 + n2 * n2
            fromLatRadians = atan2(a, b)
        }
        if (fromLatRadians < -Math.PI / 2 || fromLatRadians > Math.PI / 2) {
            // No solution which would make sense in LatLng-space.
            return null
        }
        val fromLngRadians = Math.toRadians(to.longitude) -
                atan2(n3, n1 * cos(fromLatRadians) - n2 * sin(fromLatRadians))
        return LatLng(
            Math.toDegrees(fromLatRadians),
            Math.toDegrees(fromLngRadians)
        )
    }

    fun interpolate(from: LatLng, to: LatLng, fraction: Double): LatLng {
        val fromLat = toRadians(from.latitude)
        val fromLng = toRadians(from.longitude)
        val toLat = toRadians(to.latitude)
        val toLng = toRadians(to.longitude)
        val cosFromLat = cos(fromLat)
        val cosToLat = cos(toLat)

        // Computes Spherical interpolation coefficients.
        val angle = computeAngleBetween(from, to)
        val sinAngle = sin(angle)
        // Covers coincident or very close points and also antipodal ones, where the sine is near 0
        // too. These interpolate linearly instead of dividing by almost zero.
        if (sinAngle < 1E-6) {
            return LatLng(from.latitude + fraction * (to.latitude - from.latitude),
                from.longitude + fraction * (to.longitude - from.longitude))
        }
        // Spherical weights: fraction 0 gives from, 1 gives to, and 0.5 the great-circle midpoint.
        // Values outside 0..1 extrapolate along the same circle.
        val a = sin((1 - fraction) * angle) / sinAngle
        val b = sin(fraction * angle) / sinAngle

        // Converts from polar to vector and interpolate.
        val x = a * cosFromLat * cos(fromLng) + b * cosToLat * cos(toLng)
        val y = a * cosFromLat * sin(fromLng) + b * cosToLat * sin(toLng)
        val z = a * sin(fromLat) + b * sin(toLat)

        // Converts interpolated vector back to polar.
        val lat = atan2(z, sqrt(x * x + y * y))
        val lng = atan2(y, x)
        return LatLng(toDegrees(lat), toDegrees(lng))
    }


    /**
     * The result is in radians on the unit sphere; multiply by 6.371009E6 for meters.
     */
    fun computeAngleBetween(from: LatLng, to: LatLng): Double {
        return distanceRadians(
            toRadians(from.latitude), toRadians(from.longitude),
            toRadians(to.latitude), toRadians(to.longitude)
        )
    }

    /**
     * Inverse of lon2x: x 0 gives -180, 128 gives 0, and 256 gives 180.
     */
    fun x2lng(x: Double) = x * 360 / 256 - 180
}
