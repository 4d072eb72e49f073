package com.ixrodex.spaces.source.calendar.entity

import android.os.Parcel
import android.os.Parcelable

class SeatsAvailableEntity() : Parcelable {
    var name: String = ""
    var location: String = ""
    var seats: List<SeatsAvailableItemEntity> = ArrayList()

    constructor(parcel: Parcel) : this() {
        name = parcel.readString() ?: ""
        location = parcel.readString() ?: ""
        seats = parcel.createTypedArrayList(SeatsAvailableItemEntity.CREATOR) ?: ArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(location)
        parcel.writeTypedList(seats)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeatsAvailableEntity> {
        override fun createFromParcel(parcel: Parcel): SeatsAvailableEntity = SeatsAvailableEntity(parcel)

        override fun newArray(size: Int): Array<SeatsAvailableEntity?> = arrayOfNulls(size)
    }
}
