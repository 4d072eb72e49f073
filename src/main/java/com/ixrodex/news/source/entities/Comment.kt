/*
 * Holds one comment as strings: the text, the author's first and last name, image, creation date
 * and email. It lets Android pass the comment between components through a Parcel. The Parcel
 * constructor must read the six strings in exactly the order writeToParcel writes them, because a
 * Parcel carries no field names.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

class Comment() :  Parcelable{

    var comment: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var image: String = ""
    var dateCreated: String = ""
    var email: String = ""

    /**secondary constructor */
    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes an empty string, so every field stays
        // non-null.
        comment = parcel.readString() ?: ""
        firstName = parcel.readString() ?: ""
        lastName = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
        dateCreated = parcel.readString() ?: ""
        email = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(comment)
        parcel?.writeString(firstName)
        parcel?.writeString(lastName)
        parcel?.writeString(image)
        parcel?.writeString(dateCreated)
        parcel?.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }

}
