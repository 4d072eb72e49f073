package com.ixrodex.infos.source.entities.info

import android.os.Parcel
import android.os.Parcelable

/** The detail page of a campus info row: a title and its blocks. */
class ItemDetailEntity(
    var title: String = "",
    var list: ArrayList<ItemDetailListEntity> = arrayListOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createTypedArrayList(ItemDetailListEntity.CREATOR) ?: arrayListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemDetailEntity> {
        override fun createFromParcel(parcel: Parcel) = ItemDetailEntity(parcel)
        override fun newArray(size: Int): Array<ItemDetailEntity?> = arrayOfNulls(size)
    }
}
