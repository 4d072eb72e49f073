package com.ixrodex.attendees.source.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.basic.BasicUserEntity

/** An attendee of a meeting; the base user fields plus its attendee id, display name and a recruiter's rating. */
class AttendeeEntity : BasicUserEntity, Parcelable {
    var id = ""
    var name = ""
    /** The signed-in recruiter's rating (1..3, 0 = none) and notes on this attendee. */
    var ranking = 0
    var notes = ""

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        ranking = parcel.readInt()
        notes = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(ranking)
        parcel.writeString(notes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttendeeEntity> {
        override fun createFromParcel(parcel: Parcel): AttendeeEntity = AttendeeEntity(parcel)
        override fun newArray(size: Int): Array<AttendeeEntity?> = arrayOfNulls(size)
    }
}
