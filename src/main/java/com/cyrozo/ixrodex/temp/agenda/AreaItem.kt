/*
 * A selectable area of interest that can travel through a Parcel, with its selected flag as the
 * only mutable field.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.os.Parcel
import android.os.Parcelable

data class AreaItem(val areaOfInterest: String = "", val id: String = "", val order: Int = 0, var selected: Boolean = false) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. A null string becomes empty, and
     * the flag is true only for 1.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt(),
            1 == source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(areaOfInterest)
        writeString(id)
        writeInt(order)
        writeInt((if (selected) 1 else 0))
    }

    companion object {
        /**
         * Exposed as a static Java field so the Android parcel machinery can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AreaItem> =
                object : Parcelable.Creator<AreaItem> {
                    override fun createFromParcel(source: Parcel): AreaItem =
                            AreaItem(source)

                    override fun newArray(size: Int): Array<AreaItem?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
