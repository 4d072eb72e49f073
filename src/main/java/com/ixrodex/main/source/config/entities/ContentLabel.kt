package com.ixrodex.main.source.config.entities

import android.os.Parcel
import android.os.Parcelable

class ContentLabel() : Parcelable {

    @Suppress("UNUSED_PARAMETER")
    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentLabel> = object : Parcelable.Creator<ContentLabel> {
            override fun createFromParcel(source: Parcel): ContentLabel = ContentLabel(source)
            override fun newArray(size: Int): Array<ContentLabel?> = arrayOfNulls(size)
        }
    }
}
