/*
 * Holds the getEcontent response and lets it travel in an Android Parcel. writeToParcel writes a
 * presence flag, then the nested Data's fields when present, then result, and the Parcel
 * constructor reads them back in that same order. Data writes its two booleans as ints 1 or 0 and
 * its eight strings in declaration order.
 */
package com.ixrodex.networks.nfc.source.entities

import android.os.Parcel
import android.os.Parcelable

class EContentEntity(
        var data: Data? = null,
        var result: String? = null
) : Parcelable {
    /**
     * The flag is read first. A 0 yields a null data and consumes nothing more, so result is then
     * the next string in the parcel.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the inline Data payload
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // result comes last, after Data's ten fields when data is present.
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EContentEntity> {
            override fun createFromParcel(parcel: Parcel): EContentEntity {
                return EContentEntity(parcel)
            }

            override fun newArray(size: Int): Array<EContentEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Data(
            var isRestrictAccess: Boolean = false,
            var restrictAccessEmail: String? = null,
            var description: String? = null,
            var title: String? = null,
            var fileType: String? = null,
            var isShare: Boolean = false,
            var source: String? = null,
            var link: String? = null,
            var type: String? = null,
            var id: String? = null
    ) : Parcelable {
        /**
         * Argument order must match the writes in writeToParcel below, since reordering only one
         * side shifts every later value (for example, swapping title and description). Any nonzero
         * int reads as true.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isRestrictAccess) 1 else 0)
            parcel.writeString(restrictAccessEmail)
            parcel.writeString(description)
            parcel.writeString(title)
            parcel.writeString(fileType)
            parcel.writeInt(if (isShare) 1 else 0)
            parcel.writeString(source)
            parcel.writeString(link)
            parcel.writeString(type)
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
