package com.ixrodex.main.source.config.entities

import android.os.Parcel
import android.os.Parcelable

class SlideOutMenu() : Parcelable {

    @Suppress("UNUSED_PARAMETER")
    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlideOutMenu> = object : Parcelable.Creator<SlideOutMenu> {
            override fun createFromParcel(source: Parcel): SlideOutMenu = SlideOutMenu(source)
            override fun newArray(size: Int): Array<SlideOutMenu?> = arrayOfNulls(size)
        }
    }
}
