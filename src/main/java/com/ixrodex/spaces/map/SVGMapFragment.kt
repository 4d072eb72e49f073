/*
 * Draws each room of a floor as a clickable polygon on a GoogleMap, colored by its room state, and
 * passes polygon clicks to onItemClick. refreshRooms removes the polygons it drew before. It then
 * turns each room's "x,y" point strings into map coordinates through FloorOptions.svg2wc, tags
 * each polygon with its room entity, and calls done once every room has been tried. refreshRooms,
 * clear and clearPolygons share the polygon list, so a later refresh or clear removes exactly what
 * the last refresh added.
 */
package com.ixrodex.spaces.map

import android.graphics.Color
import android.os.Bundle
import com.ixrodex.R
import com.ixrodex.spaces.map.entities.SpacesMapRoomEntity
import com.ixrodex.spaces.source.entites.isDesk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.melvetix.common.ext.color
import com.melvetix.common.ext.truncate2Min
import ixrodex.lib.svgmap.FloorOptions
import org.threeten.bp.ZonedDateTime

class SVGMapFragment : SupportSVGMapFragment() {
    companion object {
        fun instance(): SVGMapFragment {
            return SVGMapFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Polygons added by the last refreshRooms, kept so they can be taken off the map before the
     * next draw.
     */
    private val mPolygons = arrayListOf<Polygon>()

    /**
     * Receives the room tagged on a clicked polygon; by default it does nothing.
     */
    var onItemClick: (SpacesMapRoomEntity) -> Unit = {}

    fun refreshRooms(
            map: GoogleMap,
            options: FloorOptions,
            start: ZonedDateTime,
            rooms: List<SpacesMapRoomEntity>,
            done: () -> Unit
    ) {
        // Old polygons go first, so a refresh never leaves rooms drawn twice.
        clearPolygons()
        var isUpdate = false
        val now = ZonedDateTime.now()
        // Warn about rooms busy within the hour only when the current half-hour slot is shown
        // and the slot is in its second half.
        if (now.let { it.minusMinutes(it.minute % 30L) }.truncate2Min().isEqual(start)) {
            // Example: at 10:50, now minus 50 % 30 = 20 minutes is 10:30, so with start at 10:30
            // the check passes, and minute 50 lies in 45..60, so isUpdate becomes true; at 10:40
            // the minute is in neither range and it stays false.
            val minute = now.minute
            if ((16 <= minute && 30 >= minute) || (45 <= minute && 60 >= minute)) {
                isUpdate = true
            }
        }
        rooms.forEach {
            // A room whose points fail to parse or convert is logged and skipped, so the other
            // rooms still draw.
            try {
                // Branches are tried in order: a busy desk wins over an error, an error over
                // isBusy30, and isBusy60 shows the warning color only when isUpdate; any other
                // room is available. With no context the color is null and is drawn transparent.
                val fillColor = when {
                    it.room.isDesk() && it.room.isBusy -> context?.color(R.color.spaces_map_unavailable)
                    it.room.isError -> context?.color(R.color.spaces_map_disable)
                    it.room.isBusy30 -> context?.color(R.color.spaces_map_unavailable)
                    it.room.isBusy60 -> {
                        if (isUpdate) context?.color(R.color.spaces_map_warn) else context?.color(R.color.spaces_map_available)
                    }
                    else -> context?.color(R.color.spaces_map_available)
                }
                // The stroke follows the same order as the fill and uses the matching stroke
                // resource.
                val strokeColor = when {
                    it.room.isDesk() && it.room.isBusy -> context?.color(R.color.spaces_map_unavailable_stoker)
                    it.room.isError -> context?.color(R.color.spaces_map_disable_stoker)
                    it.room.isBusy30 -> context?.color(R.color.spaces_map_unavailable_stoker)
                    it.room.isBusy60 -> {
                        if (isUpdate) context?.color(R.color.spaces_map_warn_stoker) else context?.color(R.color.spaces_map_available_stoker)
                    }
                    else -> context?.color(R.color.spaces_map_available_stoker)
                }
                // Each polygon is tagged with its room so the click listener can get the room
                // back.
                mPolygons.add(map.addPolygon(PolygonOptions()
                        .addAll(options.svg2wc(*pointAttrs(it)))
                        .strokeWidth(2f)
                        .fillColor(fillColor ?: Color.TRANSPARENT)
                        .strokeColor(strokeColor ?: Color.TRANSPARENT)
                        .clickable(true)
                ).apply {
                    tag = it
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // One listener serves the whole map and is set again on each refresh; it ignores polygons
        // whose tag is not a room entity.
        map.setOnPolygonClickListener {
            it.tag?.let { tag ->
                if (tag !is SpacesMapRoomEntity) {
                    return@setOnPolygonClickListener
                }
                onItemClick.invoke(tag)
            }
        }
        done.invoke()

    }

    /**
     * Removes the room polygons as well as whatever the base clear removes.
     */
    override fun clear() {
        super.clear()
        clearPolygons()
    }

    fun clearPolygons() {
        mPolygons.forEach {
            it.remove()
        }
        mPolygons.clear()
    }


    /**
     * Parses each "x,y" string into a PointD, so "12.5,40" gives (12.5, 40.0). A string with no
     * comma or a non-number throws, and refreshRooms catches that.
     */
    private fun pointAttrs(it: SpacesMapRoomEntity) = it.points.map {
        it.split(",").let { sPoint ->
            FloorOptions.PointD(sPoint[0].toDouble(), sPoint[1].toDouble())
        }
    }.toTypedArray()
}
