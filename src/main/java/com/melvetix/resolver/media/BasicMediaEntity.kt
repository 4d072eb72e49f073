package com.melvetix.resolver.media

import android.os.Parcel
import android.os.Parcelable

/**
 * The MediaStore columns pictures and videos share. Subclasses write their own fields after these.
 */
open class BasicMediaEntity() : Parcelable {

    var id: Long = 0
    /** 文件路径 */
    var data: String = ""
    var displayName: String = ""
    var title: String = ""
    var mimeType: String = ""
    var size: Long = 0
    var width: Int = 0
    var height: Int = 0
    var dateAdded: Long = 0
    var dateModified: Long = 0
    var bucketId: String = ""
    var bucketDisplayName: String = ""

    protected constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        data = parcel.readString() ?: ""
        displayName = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        mimeType = parcel.readString() ?: ""
        size = parcel.readLong()
        width = parcel.readInt()
        height = parcel.readInt()
        dateAdded = parcel.readLong()
        dateModified = parcel.readLong()
        bucketId = parcel.readString() ?: ""
        bucketDisplayName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(data)
        parcel.writeString(displayName)
        parcel.writeString(title)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(dateAdded)
        parcel.writeLong(dateModified)
        parcel.writeString(bucketId)
        parcel.writeString(bucketDisplayName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BasicMediaEntity> {
        override fun createFromParcel(parcel: Parcel): BasicMediaEntity = BasicMediaEntity(parcel)
        override fun newArray(size: Int): Array<BasicMediaEntity?> = arrayOfNulls(size)
    }
}
