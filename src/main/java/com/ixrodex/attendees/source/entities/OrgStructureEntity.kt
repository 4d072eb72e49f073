/*
 * Holds one entry's id, image, name and title, and turns them into a Parcel and back.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ixrodex.attendees.source.entities

import android.os.Parcel
import android.os.Parcelable

data class OrgStructureEntity(
    val id:String,
    val image:String,
    val name:String,
    val title:String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgStructureEntity> {
        override fun createFromParcel(parcel: Parcel): OrgStructureEntity {
            return OrgStructureEntity(parcel)
        }

        override fun newArray(size: Int): Array<OrgStructureEntity?> {
            return arrayOfNulls(size)
        }
    }
}
