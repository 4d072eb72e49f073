/*
 * Holds an id and title for a related item and parcels them, writing id then title and reading
 * them back in that same order. The companion CREATOR lets NewsEntity rebuild lists of these with
 * createTypedArrayList.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

class RelatedContents() : Parcelable {
    var title: String = ""
    var id: String = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedContents> {
        override fun createFromParcel(parcel: Parcel): RelatedContents {
            return RelatedContents(parcel)
        }

        override fun newArray(size: Int): Array<RelatedContents?> {
            return arrayOfNulls(size)
        }
    }
}
