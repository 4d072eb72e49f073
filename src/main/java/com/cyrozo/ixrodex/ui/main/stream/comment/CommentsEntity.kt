package com.cyrozo.ixrodex.ui.main.stream.comment

import android.os.Parcel
import android.os.Parcelable

class CommentsEntity() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommentsEntity> {
        override fun createFromParcel(parcel: Parcel): CommentsEntity = CommentsEntity(parcel)

        override fun newArray(size: Int): Array<CommentsEntity?> = arrayOfNulls(size)
    }
}
