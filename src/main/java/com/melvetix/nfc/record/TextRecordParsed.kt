/*
 * Parcels a text record's language code and text as two strings, read back in the same order.
 */
package com.melvetix.nfc.record

import android.os.Parcel
import android.os.Parcelable

data class TextRecordParsed(val languageCode: String, val text: String) : INdefRecordParsed {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(languageCode)
		parcel.writeString(text)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TextRecordParsed> {
		override fun createFromParcel(parcel: Parcel): TextRecordParsed {
			// Language code comes first, as in writeToParcel, and the !! assumes neither string
			// was written as null.
			return TextRecordParsed(parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<TextRecordParsed?> {
			return arrayOfNulls(size)
		}
	}
}
