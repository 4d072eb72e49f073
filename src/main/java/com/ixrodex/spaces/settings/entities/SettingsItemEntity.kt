/*
 * Carries one settings entry's color, icon, page, title and description and moves it between
 * components as a Parcelable.
 */
package com.ixrodex.spaces.settings.entities

import android.os.Parcel
import android.os.Parcelable

data class SettingsItemEntity(
    val color: Int = 0,
    val icon: String = "",
    val page: String = "",
    val title: String = "",
    val desc: String = ""
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null string becomes empty so the
     * non-null properties stay valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    /**
     * Changing this order without changing the Parcel constructor would shift every field on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeString(icon)
        parcel.writeString(page)
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingsItemEntity> {
        override fun createFromParcel(parcel: Parcel): SettingsItemEntity {
            return SettingsItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<SettingsItemEntity?> {
            return arrayOfNulls(size)
        }
    }

}
