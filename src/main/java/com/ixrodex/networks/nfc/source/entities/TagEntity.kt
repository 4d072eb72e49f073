/*
 * Holds the getTag response as four nullable strings and serializes it to an Android Parcel.
 * writeToParcel writes meetingId, type, result and id in that order, and the Parcel constructor
 * reads them back in the same order, so both lists must change together.
 */
package com.ixrodex.networks.nfc.source.entities

import android.os.Parcel
import android.os.Parcelable

data class TagEntity(
        var meetingId: String? = null,
        var type: String? = null,
        var result: String? = null,
        var id: String? = null
) : Parcelable {
    /**
     * Null strings survive the round trip, because writeString and readString both handle null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingId)
        parcel.writeString(type)
        parcel.writeString(result)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagEntity> {
            override fun createFromParcel(parcel: Parcel): TagEntity {
                return TagEntity(parcel)
            }

            override fun newArray(size: Int): Array<TagEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
