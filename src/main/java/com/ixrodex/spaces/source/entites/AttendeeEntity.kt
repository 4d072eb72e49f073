package com.ixrodex.spaces.source.entites

import android.os.Parcel
import android.os.Parcelable

class AttendeeEntity() : Parcelable {
    var email: String = ""
    var name: String = ""
    var photo: String? = null
    var attendeeId: String = ""
    var status: String = ""

    constructor(parcel: Parcel) : this() {
        email = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        photo = parcel.readString()
        attendeeId = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(attendeeId)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttendeeEntity> {
        override fun createFromParcel(parcel: Parcel): AttendeeEntity = AttendeeEntity(parcel)

        override fun newArray(size: Int): Array<AttendeeEntity?> = arrayOfNulls(size)
    }
}
