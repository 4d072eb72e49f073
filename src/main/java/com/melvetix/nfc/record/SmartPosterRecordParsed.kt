/*
 * Holds the parts of a parsed smart poster record and flattens them into a Parcel and back.
 * createFromParcel must read exactly the order writeToParcel writes: the title list, the URI list,
 * the type string, then the action name. Nested text and URI records are written inline through
 * their own writeToParcel and rebuilt through their CREATOR objects.
 */
package com.melvetix.nfc.record

import android.os.Parcel
import android.os.Parcelable

data class SmartPosterRecordParsed(
		var mTitleRecord: List<TextRecordParsed>?,
		var mUriRecord: List<UriRecordParsed>?,
		var mType: String?,
		var mAction: RecommendedAction?
) : INdefRecordParsed {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are written as a 1/0 presence marker followed by the value
		if (mTitleRecord != null) {
			parcel.writeInt(1)

			// The count comes before the items so the reader knows how many nested records to
			// consume, so an empty list writes 1 then 0.
			parcel.writeInt(mTitleRecord!!.size)
			mTitleRecord!!.forEach { title ->
				title.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}

		if (mUriRecord != null) {
			parcel.writeInt(1)

			parcel.writeInt(mUriRecord!!.size)
			mUriRecord!!.forEach { uri ->
				uri.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}

		// The type needs no presence marker because Parcel.writeString already encodes null and
		// readString returns it.
		parcel.writeString(mType)

		if (mAction != null) {
			parcel.writeInt(1)

			// The enum is stored by its name, and valueOf on read throws if the name matches no
			// RecommendedAction constant.
			parcel.writeString(mAction!!.name)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun toString(): String {
		return "SmartPosterRecordParsed(mTitleRecord=$mTitleRecord, mUriRecord=$mUriRecord, mType=$mType, mAction=$mAction)"
	}

	companion object CREATOR : Parcelable.Creator<SmartPosterRecordParsed> {
		override fun createFromParcel(parcel: Parcel): SmartPosterRecordParsed {
			var titles: ArrayList<TextRecordParsed>? = null
			if (parcel.readInt() != 0) {
				titles = arrayListOf<TextRecordParsed>()

				var size: Int = parcel.readInt()
				// Counts the stored size down to zero, so a size of 2 reads two TextRecordParsed
				// entries before the URI marker is read.
				while (size != 0) {
					titles.add(TextRecordParsed.createFromParcel(parcel))
					size--
				}
			}

			var uris: ArrayList<UriRecordParsed>? = null
			if (parcel.readInt() != 0) {
				uris = arrayListOf<UriRecordParsed>()

				var size: Int = parcel.readInt()
				while (size != 0) {
					uris.add(UriRecordParsed.createFromParcel(parcel))
					size--
				}
			}

			// Read after both lists and before the action marker, matching the write order.
			val type: String? = parcel.readString()

			val action: RecommendedAction? = if (parcel.readInt() != 0) {
				RecommendedAction.valueOf(parcel.readString()!!)
			} else {
				null
			}

			return SmartPosterRecordParsed(titles, uris, type, action)
		}

		override fun newArray(size: Int): Array<SmartPosterRecordParsed?> {
			return arrayOfNulls(size)
		}
	}
}
