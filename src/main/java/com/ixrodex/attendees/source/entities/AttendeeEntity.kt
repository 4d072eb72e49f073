package com.ixrodex.attendees.source.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.basic.BasicUserEntity

/** An attendee of a meeting; the base user fields plus its attendee id and display name. */
class AttendeeEntity : BasicUserEntity, Parcelable {
    var id = ""
    var name = ""

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttendeeEntity> {
        override fun createFromParcel(parcel: Parcel): AttendeeEntity = AttendeeEntity(parcel)
        override fun newArray(size: Int): Array<AttendeeEntity?> = arrayOfNulls(size)
    }
}
