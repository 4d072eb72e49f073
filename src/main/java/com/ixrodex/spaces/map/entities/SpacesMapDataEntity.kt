/*
 * Holds a floor's map info and its room list, and carries them across a Parcel. writeToParcel
 * writes the info and then the rooms, and the Parcel constructor reads them back in that order.
 * When a read gives null, it uses an empty default in its place.
 */
package com.ixrodex.spaces.map.entities

import android.os.Parcel
import android.os.Parcelable

class SpacesMapDataEntity() : Parcelable {
    var mapInfo: SpacesMapInfoEntity = SpacesMapInfoEntity()
    var rooms: ArrayList<SpacesMapRoomEntity> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        mapInfo = parcel.readParcelable(SpacesMapInfoEntity::class.java.classLoader) ?: SpacesMapInfoEntity()
        rooms = parcel.createTypedArrayList(SpacesMapRoomEntity.CREATOR) ?: arrayListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mapInfo, flags)
        parcel.writeTypedList(rooms)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable creator that rebuilds instances from a Parcel and makes arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<SpacesMapDataEntity> {
        override fun createFromParcel(parcel: Parcel): SpacesMapDataEntity {
            return SpacesMapDataEntity(parcel)
        }

        override fun newArray(size: Int): Array<SpacesMapDataEntity?> {
            return arrayOfNulls(size)
        }
    }
}
