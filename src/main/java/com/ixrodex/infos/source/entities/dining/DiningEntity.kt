/*
 * Holds dining header data (background, icon, title, description and a list of RestaurantsEntity)
 * as a hand-written Parcelable. Fields are written and read in one fixed order: bg, icon,
 * restaurants, title, desc. Changing the order on one side only would misread every field after
 * the change.
 */
package com.ixrodex.infos.source.entities.dining

import android.os.Parcel
import android.os.Parcelable

data class DiningEntity(
    val bg: String = "",
    val icon: String = "",
    val restaurants: ArrayList<RestaurantsEntity> = arrayListOf(),
    val title: String = "",
    val desc: String = ""
) : Parcelable {
    /**
     * Null strings and a null list read from the parcel become "" and an empty list, so every
     * property keeps its non-null default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(RestaurantsEntity.CREATOR) ?: arrayListOf(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg)
        parcel.writeString(icon)
        parcel.writeTypedList(restaurants)
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiningEntity> {
        override fun createFromParcel(parcel: Parcel): DiningEntity = DiningEntity(parcel)

        override fun newArray(size: Int): Array<DiningEntity?> = arrayOfNulls(size)
    }
}
