/*
 * Describes one content item by its id, type, link, source, title, description, file type, tags,
 * share flag and access restriction, and flattens it into a Parcel for Android. Reading and
 * writing follow the same order, from restrictAccess first to id last, so the two methods must
 * always be changed together.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

class EcontentItemVo() : Parcelable {

    var id: String = ""

    var type: String = ""

    var link: String = ""

    var source: String = ""

    var share: Boolean = false

    var tags: List<TagVo>? = null

    var fileType: String = ""

    var title: String = ""

    var description = ""

    var restrictAccessEmail = ""

    var restrictAccess = false

    /**secondary constructor */
    constructor(parcel: Parcel) : this() {
        // Booleans travel as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        restrictAccess = parcel.readByte() != 0.toByte()
        restrictAccessEmail = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        fileType = parcel.readString() ?: ""
        // Tags is the only field here that can come back null. The list is rebuilt item by item
        // with TagVo.CREATOR, so TagVo must itself be Parcelable.
        tags = parcel.createTypedArrayList(TagVo.CREATOR)
        share = parcel.readByte() != 0.toByte()
        source = parcel.readString() ?: ""
        link = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeByte(if (restrictAccess) 1 else 0)
        parcel?.writeString(restrictAccessEmail)
        parcel?.writeString(description)
        parcel?.writeString(title)
        parcel?.writeString(fileType)
        parcel?.writeTypedList(tags)
        parcel?.writeByte(if (share) 1 else 0)
        parcel?.writeString(source)
        parcel?.writeString(link)
        parcel?.writeString(type)
        parcel?.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EcontentItemVo> {
        override fun createFromParcel(parcel: Parcel): EcontentItemVo {
            return EcontentItemVo(parcel)
        }

        override fun newArray(size: Int): Array<EcontentItemVo?> {
            return arrayOfNulls(size)
        }
    }

}
