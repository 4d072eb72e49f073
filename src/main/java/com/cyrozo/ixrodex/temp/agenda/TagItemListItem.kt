package com.cyrozo.ixrodex.temp.agenda

import android.os.Parcel
import android.os.Parcelable

/** An agenda track tag with its colour. */
data class TagItemListItem(val id: String = "", val tag: String? = "", val color: String? = "", var selected: Boolean = false) : Parcelable {
    constructor(source: Parcel) : this(source.readString() ?: "", source.readString(), source.readString(), 1 == source.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(tag)
        writeString(color)
        writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagItemListItem> = object : Parcelable.Creator<TagItemListItem> {
            override fun createFromParcel(source: Parcel): TagItemListItem = TagItemListItem(source)
            override fun newArray(size: Int): Array<TagItemListItem?> = arrayOfNulls(size)
        }
    }
}
