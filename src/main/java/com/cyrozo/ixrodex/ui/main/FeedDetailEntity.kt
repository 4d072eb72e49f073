/*
 * Holds one feed entry's fields with empty or zero defaults and makes it Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel and the Parcel constructor form a pair. The
 * constructor must read the same fields, in the same order and with the same types, as they were
 * written, because a Parcel carries no field names. The CREATOR companion is what the platform
 * calls to rebuild an instance, and it delegates to that constructor.
 */
package com.cyrozo.ixrodex.ui.main

import android.os.Parcel
import android.os.Parcelable

import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity

class FeedDetailEntity() : Parcelable {
    var username: String = ""
    var _id: String = ""
    var target: String = ""

    var userTitle: String = ""
    var type: String = ""
    var attendeeId: String = ""
    var timestamp: String = ""
    var thumbnail: String = ""
    var content: String = ""
    var assetUrl: String = ""

    var result: String = ""
    var targetUrl: String = ""
    var meeting: String = ""
    var useremail: String = ""
    var likers: ArrayList<String> = ArrayList()

    var comments: ArrayList<CommentsEntity> = ArrayList()
    var max: Int = 0
    var isShow: Boolean = false
    var numLike: Int = 0
    var include: Boolean = false
    var numComment: Int = 0

    /**
     * Absent strings and lists fall back to empty values, so every field is non-null after
     * reading.
     */
    constructor(parcel: Parcel) : this() {
        username = parcel.readString() ?: ""
        max = parcel.readInt()
        _id = parcel.readString() ?: ""
        // Booleans travel as one byte, 1 for true and 0 for false, matching writeToParcel.
        isShow = parcel.readByte() != 0.toByte()
        target = parcel.readString() ?: ""
        userTitle = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        attendeeId = parcel.readString() ?: ""
        timestamp = parcel.readString() ?: ""
        thumbnail = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
        assetUrl = parcel.readString() ?: ""
        result = parcel.readString() ?: ""
        numLike = parcel.readInt()
        targetUrl = parcel.readString() ?: ""
        include = parcel.readByte() != 0.toByte()
        meeting = parcel.readString() ?: ""
        numComment = parcel.readInt()
        useremail = parcel.readString() ?: ""
        likers = parcel.createStringArrayList() ?: ArrayList()
        // The CommentsEntity companion acts as the creator for each nested comment.
        comments = parcel.createTypedArrayList(CommentsEntity) ?: ArrayList()
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeInt(max)
        parcel.writeString(_id)
        parcel.writeByte(if (isShow) 1 else 0)
        parcel.writeString(target)
        parcel.writeString(userTitle)
        parcel.writeString(type)
        parcel.writeString(attendeeId)
        parcel.writeString(timestamp)
        parcel.writeString(thumbnail)
        parcel.writeString(content)
        parcel.writeString(assetUrl)
        parcel.writeString(result)
        parcel.writeInt(numLike)
        parcel.writeString(targetUrl)
        parcel.writeByte(if (include) 1 else 0)
        parcel.writeString(meeting)
        parcel.writeInt(numComment)
        parcel.writeString(useremail)
        parcel.writeStringList(likers)
        parcel.writeTypedList(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<FeedDetailEntity> {
        override fun createFromParcel(parcel: Parcel): FeedDetailEntity {
            return FeedDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<FeedDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

}
