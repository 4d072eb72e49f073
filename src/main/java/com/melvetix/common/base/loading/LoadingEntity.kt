/*
 * Describes one loading request by its key, display text and whether a tap may close it, and makes
 * it Parcelable so it can be written to and read from a Parcel.
 */
package com.melvetix.common.base.loading

import android.os.Parcel
import android.os.Parcelable

data class LoadingEntity(val key: String, val desc: String, val cancelable: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LoadingEntity> {
        override fun createFromParcel(parcel: Parcel): LoadingEntity {
            return LoadingEntity(parcel)
        }

        override fun newArray(size: Int): Array<LoadingEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields back in the order writeToParcel writes them: key, desc, then cancelable as
     * a nonzero int.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(desc)
        parcel.writeInt(if (cancelable) 1 else 0)
    }

}
