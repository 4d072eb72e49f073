/*
 * Collects the map key, app key, options, placemark, directions endpoints and extra arguments
 * through chained setters, then build creates a MapFragment subclass by reflection and writes them
 * into its argument bundle under the companion's keys. The setters may be called in any order; all
 * validation and defaulting happens in build.
 */
package com.ixrodex.map.map

import android.os.Bundle
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.maps.MapFragment
import com.valrorio.meridian.maps.MapOptions
import com.valrorio.meridian.maps.directions.DirectionsDestination
import com.valrorio.meridian.maps.directions.DirectionsSource
import com.valrorio.meridian.util.Strings

class MapBuilder {
    private var mMapOptions: MapOptions? = null
    private var mAppKey: EditorKey? = null
    private var mMapKey: EditorKey? = null
    private var mPlacemarkId: String? = null
    private var mSource: DirectionsSource? = null
    private var mDestination: DirectionsDestination? = null
    private var mExtra: Bundle? = null

    fun setMapOptions(mapOptions: MapOptions): MapBuilder {
        this.mMapOptions = mapOptions
        return this
    }

    fun setAppKey(appKey: EditorKey): MapBuilder {
        this.mAppKey = appKey
        return this
    }

    fun setMapKey(mapKey: EditorKey): MapBuilder {
        this.mMapKey = mapKey
        return this
    }

    fun setPlacemarkId(placemarkId: String): MapBuilder {
        this.mPlacemarkId = placemarkId
        return this
    }

    fun setSource(source: DirectionsSource): MapBuilder {
        this.mSource = source
        return this
    }

    fun setDestination(destination: DirectionsDestination): MapBuilder {
        this.mDestination = destination
        return this
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained; a later call
     * replaces the earlier bundle rather than merging with it.
     */
    fun setExtraParams(mExtra: Bundle) {
        this.mExtra = mExtra
    }

    fun <T: MapFragment> build(clazz: Class<T> ): T? {
        // At least one of the two keys is required; when both are null no fragment is created and
        // the caller gets null.
        if (mMapKey == null && mAppKey == null) {
            return null
        }

        // Uses the class's no-argument constructor through reflection, and keeps any arguments
        // that constructor already set instead of replacing them.
        val newInstance = clazz.newInstance()
        val arg = newInstance.arguments ?: Bundle()

        if (mMapOptions == null) {
            // The default is stored back into the builder, so later builds from this instance
            // reuse it.
            mMapOptions = MapOptions.getDefaultOptions()
        }
        arg.putSerializable(MERIDIAN_MAPOPTIONS, mMapOptions)

        // Written even when null, so the fragment receives an explicit null entry for a missing
        // key.
        arg.putSerializable(MERIDIAN_MAPKEY, mMapKey)
        arg.putSerializable(MERIDIAN_APPKEY, mAppKey)

        if (!Strings.isNullOrEmpty(mPlacemarkId)) {
            arg.putString(MERIDIAN_PLACEMARKKEY, mPlacemarkId)
        }

        if (mSource != null) {
            // A source without a destination is rejected, but a destination on its own is allowed.
            if (mDestination == null) {
                throw IllegalArgumentException("destination must not be null.")
            }
        }
        mSource?.let { arg.putSerializable(MERIDIAN_FROMKEY, it) }
        mDestination?.let { arg.putSerializable(MERIDIAN_PENDINGDESTINATIONKEY, it) }

        // Applied last, so an extra that uses one of the companion key strings overwrites the
        // value set above; for example, an extra under "meridian.MapKey" replaces mMapKey.
        mExtra?.let { arg.putAll(it) }

        newInstance.arguments = arg
        return newInstance
    }

    companion object {
        /**
         * Specify the MapOptions to control map fragment behavior.
         */
        var MERIDIAN_MAPOPTIONS = "meridian.mapOptions"
            private set
        /**
         * Specify the map to show.
         */
        var MERIDIAN_MAPKEY = "meridian.MapKey"
            private set
        /**
         * Specify the app to show.
         */
        var MERIDIAN_APPKEY = "meridian.AppKey"
            private set
        /**
         * Specify the placemark on the map by its unique ID.
         */
        var MERIDIAN_PLACEMARKKEY = "meridian.PlacemarkKey"
            private set
        /**
         * Use this extra to set the source of a directions request.
         */
        var MERIDIAN_FROMKEY = "meridian.FromKey"
            private set
        /**
         * Use this extra to set the destination of a directions request.
         */
        var MERIDIAN_PENDINGDESTINATIONKEY = "meridian.PendingDestinationKey"
            private set
    }
}
