package com.ixrodex.main.source.config.entities

import android.os.Parcel
import android.os.Parcelable

data class Terms(
    var link: String = "",
    var title: String = "",
    var appTermsOfUseLink: String = "",
    var appTermsOfUseLinkVer: String = "",
    var copyright: Copyright = Copyright()
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readParcelable<Copyright>(Copyright::class.java.classLoader) ?: Copyright()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(link)
        writeString(title)
        writeString(appTermsOfUseLink)
        writeString(appTermsOfUseLinkVer)
        writeParcelable(copyright, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Terms> = object : Parcelable.Creator<Terms> {
            override fun createFromParcel(source: Parcel): Terms = Terms(source)
            override fun newArray(size: Int): Array<Terms?> = arrayOfNulls(size)
        }
    }
}

data class Copyright(
    var text: String = "",
    var link: String = ""
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(link)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Copyright> = object : Parcelable.Creator<Copyright> {
            override fun createFromParcel(source: Parcel): Copyright = Copyright(source)
            override fun newArray(size: Int): Array<Copyright?> = arrayOfNulls(size)
        }
    }
}
