package com.ixrodex.main.source.config.entities

import android.os.Parcel
import android.os.Parcelable

data class Support(
    var url: String = "",
    var mailto: String = "",
    var subject: String = ""
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(mailto)
        writeString(subject)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Support> = object : Parcelable.Creator<Support> {
            override fun createFromParcel(source: Parcel): Support = Support(source)
            override fun newArray(size: Int): Array<Support?> = arrayOfNulls(size)
        }
    }
}
