/*
 * Holds a series' id, category, description, name and image, and parcels them in alphabetical
 * order of field name rather than declaration order. The constructor and writeToParcel must keep
 * matching sequences. NewsEntity writes it with writeParcelable and reads it back through this
 * class's CREATOR.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

class SeriesItem() : Parcelable{
    var id: String = ""
    var category: String = ""
    var description: String = ""
    var name: String = ""
    var image: String = ""

    /**
     * A null string in the parcel becomes an empty string, so every field stays non-null.
     */
    constructor(parcel: Parcel) : this() {
        category = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesItem> {
        override fun createFromParcel(parcel: Parcel): SeriesItem {
            return SeriesItem(parcel)
        }

        override fun newArray(size: Int): Array<SeriesItem?> {
            return arrayOfNulls(size)
        }
    }
}
