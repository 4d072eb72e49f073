/*
 * Pairs a room's name, id and outline points with its RoomEntity state, and carries them across a
 * Parcel. Each entry in points is an "x,y" string, which SVGMapFragment parses into polygon
 * vertices.
 */
package com.ixrodex.spaces.map.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.spaces.source.entites.RoomEntity

class SpacesMapRoomEntity() : Parcelable {
    var room_name: String = ""
    var room_id: String = ""
    var points: List<String> = arrayListOf()
    /**
     * Marked internal, so only code in this module sees the room state; the map fragment uses it
     * to pick colors.
     */
    internal var room: RoomEntity = RoomEntity()

    /**
     * Reads in the same order writeToParcel writes. A null value falls back to an empty string, an
     * empty list or a default RoomEntity.
     */
    constructor(parcel: Parcel) : this() {
        room_name = parcel.readString() ?: ""
        room_id = parcel.readString() ?: ""
        points = parcel.createStringArrayList() ?: arrayListOf()
        room = parcel.readParcelable(RoomEntity::class.java.classLoader) ?: RoomEntity()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(room_name)
        parcel.writeString(room_id)
        parcel.writeStringList(points)
        parcel.writeParcelable(room, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpacesMapRoomEntity> {
        override fun createFromParcel(parcel: Parcel): SpacesMapRoomEntity {
            return SpacesMapRoomEntity(parcel)
        }

        override fun newArray(size: Int): Array<SpacesMapRoomEntity?> {
            return arrayOfNulls(size)
        }
    }
}
