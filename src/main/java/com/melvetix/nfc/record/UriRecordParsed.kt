/*
 * Parcels a URI record by writing its Uri as a nested Parcelable and rebuilding it on read.
 */
package com.melvetix.nfc.record

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class UriRecordParsed(val uri: Uri) : INdefRecordParsed {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(uri, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UriRecordParsed> {
		override fun createFromParcel(parcel: Parcel): UriRecordParsed {
			// The class loader of UriRecordParsed is used to rebuild the nested Uri, and a null
			// result throws at the !!.
			return UriRecordParsed(parcel.readParcelable<Uri>(UriRecordParsed::class.java.classLoader)!!)
		}

		override fun newArray(size: Int): Array<UriRecordParsed?> {
			return arrayOfNulls(size)
		}
	}
}
