/*
 * Wraps one page of news results: its page index, page size, total count and the entities on that
 * page. It moves them through a Parcel in a fixed order, three ints followed by the typed list.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

class NewsEntities() : Parcelable {


    var pageIndex: Int = 0

    var pageSize: Int = 0

    var total: Int = 0

    var data: MutableList<NewsEntity> = ArrayList()

    /**secondary constructor */
    constructor(parcel: Parcel) : this() {
        pageIndex = parcel.readInt()
        pageSize = parcel.readInt()
        total = parcel.readInt()
        // If the parcel holds a null list, data falls back to an empty ArrayList, so callers never
        // see null.
        data = parcel.createTypedArrayList(NewsEntity.CREATOR) ?: ArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(pageIndex)
        parcel?.writeInt(pageSize)
        parcel?.writeInt(total)
        parcel?.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsEntities> {
        override fun createFromParcel(parcel: Parcel): NewsEntities {
            return NewsEntities(parcel)
        }

        override fun newArray(size: Int): Array<NewsEntities?> {
            return arrayOfNulls(size)
        }
    }

}
