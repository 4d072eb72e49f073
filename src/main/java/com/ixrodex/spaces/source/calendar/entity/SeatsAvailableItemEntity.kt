package com.ixrodex.spaces.source.calendar.entity

import android.os.Parcel
import android.os.Parcelable

data class SeatsAvailableItemEntity(var seat_id: String = "", var name: String = "", var assigned: String = "false") : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "false")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seat_id)
        parcel.writeString(name)
        parcel.writeString(assigned)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeatsAvailableItemEntity> {
        override fun createFromParcel(parcel: Parcel): SeatsAvailableItemEntity = SeatsAvailableItemEntity(parcel)

        override fun newArray(size: Int): Array<SeatsAvailableItemEntity?> = arrayOfNulls(size)
    }
}
