/*
 * Holds a tag text and its id and carries them across Android parcels. The parcel constructor must
 * read the fields in the same order that writeToParcel writes them: tag first, then id.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

class TagVo : Parcelable {
    var tag: String = ""
    var id: String = ""


    constructor()

    constructor(parcel: Parcel) : this() {
        // A null string in the parcel becomes an empty string, so both fields stay non-null after
        // unparceling.
        tag = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(tag)
            writeString(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagVo> {
        override fun createFromParcel(parcel: Parcel): TagVo {
            return TagVo(parcel)
        }

        override fun newArray(size: Int): Array<TagVo?> {
            return arrayOfNulls(size)
        }
    }

}
