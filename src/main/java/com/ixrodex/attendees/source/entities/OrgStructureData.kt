/*
 * Carries two lists of OrgStructureEntity through an Android Parcel. writeToParcel and the Parcel
 * constructor must use the same order, reportFrom before reportTo, or the lists come back swapped.
 */
package com.ixrodex.attendees.source.entities

import android.os.Parcel
import android.os.Parcelable

data class OrgStructureData(
    val reportFrom: ArrayList<OrgStructureEntity> = ArrayList(),
    val reportTo: ArrayList<OrgStructureEntity> = ArrayList()
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(OrgStructureEntity.CREATOR) ?: ArrayList<OrgStructureEntity>(),
        parcel.createTypedArrayList(OrgStructureEntity.CREATOR) ?: ArrayList<OrgStructureEntity>()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(reportFrom)
        parcel.writeTypedList(reportTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrgStructureData> {
        override fun createFromParcel(parcel: Parcel): OrgStructureData {
            return OrgStructureData(parcel)
        }

        override fun newArray(size: Int): Array<OrgStructureData?> {
            return arrayOfNulls(size)
        }
    }
}
