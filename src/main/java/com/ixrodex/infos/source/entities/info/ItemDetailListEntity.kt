package com.ixrodex.infos.source.entities.info

import android.os.Parcel
import android.os.Parcelable

/** One block of a detail page: title, HTML description and an optional action button (name, page url). */
class ItemDetailListEntity(
    var title: String = "",
    var desc: String = "",
    var action: Action = Action()
) : Parcelable {

    class Action(var name: String = "", var page: String = "")

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        Action(parcel.readString() ?: "", parcel.readString() ?: "")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(action.name)
        parcel.writeString(action.page)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemDetailListEntity> {
        override fun createFromParcel(parcel: Parcel) = ItemDetailListEntity(parcel)
        override fun newArray(size: Int): Array<ItemDetailListEntity?> = arrayOfNulls(size)
    }
}
