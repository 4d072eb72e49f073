/*
 * Defines the user record that Android can pass between components as a Parcelable, on top of the
 * fields that BasicUserEntity already parcels. The Parcel constructor and writeToParcel must
 * handle this class's fields in the same order and with the same types, directly after the base
 * class's fields. Booleans travel as single bytes. The nested OrgStructureData travels as its own
 * Parcelable. CREATOR is how the framework rebuilds instances.
 */
package com.ixrodex.user.source.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.attendees.source.entities.OrgStructureData
import com.ixrodex.basic.BasicUserEntity

open class UserEntity : BasicUserEntity, Parcelable {
    var userId = ""
    var attendeeId = ""
    var beaconMsgToogle = false
    var socialMappingToogle = false
    // Falls back to the base entity's email when no separate user email is set
    var useremail: String = ""
        get() = if (field.isEmpty() && email.isNotEmpty()) email else field
    var result = ""
    var error = ""
    var token = ""
    var countryFileName = ""
    var isAppAdmin = false
    var create_date = ""
    var isStudent = false
    var resume = ""
    var notes: Boolean = false
    var notifySurveys = false
    var orgStructure = OrgStructureData()

    constructor() : super()

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. A byte of 1 becomes true,
     * and a null string becomes "". attendeeId, useremail and error are not read here, so after
     * unparcelling they keep their default values.
     */
    constructor(parcel: Parcel) : super(parcel) {
        userId = parcel.readString() ?: ""
        beaconMsgToogle = parcel.readByte() != 0.toByte()
        socialMappingToogle = parcel.readByte() != 0.toByte()
        result = parcel.readString() ?: ""
        token = parcel.readString() ?: ""
        countryFileName = parcel.readString() ?: ""
        isAppAdmin = parcel.readByte() != 0.toByte()
        create_date = parcel.readString() ?: ""
        isStudent = parcel.readByte() != 0.toByte()
        resume = parcel.readString() ?: ""
        notes = parcel.readByte() != 0.toByte()
        notifySurveys = parcel.readByte() != 0.toByte()
        // A null parcelable falls back to a fresh OrgStructureData, so orgStructure is never null
        // after unparcelling.
        orgStructure = parcel.readParcelable(OrgStructureData::class.java.classLoader) ?: OrgStructureData()
    }

    /**
     * The base fields are written first because the Parcel constructor calls super(parcel) before
     * it reads anything from this class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(userId)
        parcel.writeByte(if (beaconMsgToogle) 1 else 0)
        parcel.writeByte(if (socialMappingToogle) 1 else 0)
        parcel.writeString(result)
        parcel.writeString(token)
        parcel.writeString(countryFileName)
        parcel.writeByte(if (isAppAdmin) 1 else 0)
        parcel.writeString(create_date)
        parcel.writeByte(if (isStudent) 1 else 0)
        parcel.writeString(resume)
        parcel.writeByte(if (notes) 1 else 0)
        parcel.writeByte(if (notifySurveys) 1 else 0)
        parcel.writeParcelable(orgStructure, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, it is exposed as the static CREATOR field
     * that Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
