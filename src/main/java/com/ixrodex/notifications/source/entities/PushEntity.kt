package com.ixrodex.notifications.source.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A push message: pid (notification id), mid (meeting id), title, link ("page?value") and the raw
 * message JSON.
 */
class PushEntity() : Parcelable {
    var pid: String? = null
    var mid: String? = null
    var title: String = ""
    var link: String = ""
    var rowMessage: String? = null

    constructor(parcel: Parcel) : this() {
        pid = parcel.readString()
        mid = parcel.readString()
        title = parcel.readString() ?: ""
        link = parcel.readString() ?: ""
        rowMessage = parcel.readString()
    }

    /** The page (route) part of link, before "?". */
    fun link2Page(): String = link.substringBefore("?")

    /** The part of link after "?" (a url, an id or a query), "" when there is none. */
    fun link2Url(): String = link.substringAfter("?", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pid)
        parcel.writeString(mid)
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(rowMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PushEntity> {
        override fun createFromParcel(parcel: Parcel): PushEntity = PushEntity(parcel)
        override fun newArray(size: Int): Array<PushEntity?> = arrayOfNulls(size)
    }
}
