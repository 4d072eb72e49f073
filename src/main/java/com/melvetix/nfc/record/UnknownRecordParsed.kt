/*
 * Wraps the raw text of a record with no more specific parse and parcels it as a single string.
 */
package com.melvetix.nfc.record

import android.os.Parcel
import android.os.Parcelable

data class UnknownRecordParsed(val text: String) : INdefRecordParsed {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(text)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UnknownRecordParsed> {
		override fun createFromParcel(parcel: Parcel): UnknownRecordParsed {
			// The !! assumes the string was not written as null, so a parcel holding null throws
			// here.
			return UnknownRecordParsed(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<UnknownRecordParsed?> {
			return arrayOfNulls(size)
		}
	}
}
