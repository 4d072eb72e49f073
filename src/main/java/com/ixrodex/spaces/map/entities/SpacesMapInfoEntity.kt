/*
 * Describes one map image, with its name, id, url, pixel size, last-modified value and maximum
 * zoom, and carries it across a Parcel.
 */
package com.ixrodex.spaces.map.entities

import android.os.Parcel
import android.os.Parcelable

class SpacesMapInfoEntity() : Parcelable {
    var map_name: String = ""
    var map_id: String = ""
    var url: String = ""
    var map_width: Int = 0
    var map_height: Int = 0
    var lastModified: Int = 0
    var max_zoom: Int = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, two strings, two
     * ints, then a string. This differs from the declaration order, so changing one side alone
     * would misread every field after the change. A null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        map_width = parcel.readInt()
        map_height = parcel.readInt()
        map_name = parcel.readString() ?: ""
        map_id = parcel.readString() ?: ""
        lastModified = parcel.readInt()
        max_zoom = parcel.readInt()
        url = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map_width)
        parcel.writeInt(map_height)
        parcel.writeString(map_name)
        parcel.writeString(map_id)
        parcel.writeInt(lastModified)
        parcel.writeInt(max_zoom)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpacesMapInfoEntity> {
        override fun createFromParcel(parcel: Parcel): SpacesMapInfoEntity {
            return SpacesMapInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<SpacesMapInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
