/*
 * Wraps a result code and a DiningEntity payload in a hand-written Parcelable. The Parcel
 * constructor reads fields in the same order writeToParcel writes them: result first, then data.
 */
package com.ixrodex.infos.source.entities.dining

import android.os.Parcel
import android.os.Parcelable

data class DiningEntities(
    val result: Int = 0,
    val data: DiningEntity = DiningEntity()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(DiningEntity::class.java.classLoader) ?: DiningEntity()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiningEntities> {
        override fun createFromParcel(parcel: Parcel): DiningEntities = DiningEntities(parcel)

        override fun newArray(size: Int): Array<DiningEntities?> = arrayOfNulls(size)
    }
}
