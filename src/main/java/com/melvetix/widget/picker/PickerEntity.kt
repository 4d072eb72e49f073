/*
 * Holds a list of picker options and the selected index, and can be passed between components as a
 * Parcelable.
 */
package com.melvetix.widget.picker

import android.os.Parcel
import android.os.Parcelable

data class PickerEntity(
        val data: List<String>,
        var position: Int
):Parcelable{

    /**
     * An index past the end resets to 0. A negative index is kept as it is, and with empty data
     * selectedData throws.
     */
    init {
        if (position >= data.size) {
            position = 0
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList() ?: ArrayList(),
            parcel.readInt()
    )

    /**选中的内容*/
    fun selectedData() = data[position]

    /**
     * Writes the list, then the int; the Parcel constructor reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(data)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PickerEntity> {
        override fun createFromParcel(parcel: Parcel): PickerEntity = PickerEntity(parcel)

        override fun newArray(size: Int): Array<PickerEntity?> = arrayOfNulls(size)
    }

}
