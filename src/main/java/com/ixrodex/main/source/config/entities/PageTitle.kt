package com.ixrodex.main.source.config.entities

import android.os.Parcel
import android.os.Parcelable

class PageTitle() : Parcelable {

    @Suppress("UNUSED_PARAMETER")
    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageTitle> = object : Parcelable.Creator<PageTitle> {
            override fun createFromParcel(source: Parcel): PageTitle = PageTitle(source)
            override fun newArray(size: Int): Array<PageTitle?> = arrayOfNulls(size)
        }
    }
}
