package com.ixrodex.spaces.source.entites

import android.os.Parcel
import android.os.Parcelable

class ExtraEntity() : Parcelable {
    var name: String? = null
    var value: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExtraEntity> {
        override fun createFromParcel(parcel: Parcel): ExtraEntity = ExtraEntity(parcel)

        override fun newArray(size: Int): Array<ExtraEntity?> = arrayOfNulls(size)
    }
}
