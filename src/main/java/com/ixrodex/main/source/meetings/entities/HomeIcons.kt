package com.ixrodex.main.source.meetings.entities

import android.os.Parcel
import android.os.Parcelable

/** One entry of a meeting's home/menu: icon, label and the route or link it opens. */
class HomeIcons() : Parcelable {
    var icon_id: String = ""
    var action: String = ""
    var label: String = ""

    constructor(parcel: Parcel) : this() {
        icon_id = parcel.readString() ?: ""
        action = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon_id)
        parcel.writeString(action)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeIcons> {
        override fun createFromParcel(parcel: Parcel): HomeIcons = HomeIcons(parcel)
        override fun newArray(size: Int): Array<HomeIcons?> = arrayOfNulls(size)
    }
}
