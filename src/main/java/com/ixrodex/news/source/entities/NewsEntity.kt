/*
 * Holds one news article's data as mutable fields with non-null defaults, and flattens it into an
 * Android Parcel so it can be passed between components. The secondary constructor reads exactly
 * what writeToParcel writes, in the same order, and CREATOR calls that constructor when the
 * platform unparcels an instance. A field added to one of the two methods must be added at the
 * same position in the other, or every later read picks up the wrong bytes. Related items and the
 * series are parcelled through their own classes' CREATOR objects and writeToParcel methods.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class NewsEntity() : Parcelable{
    var overview: String = ""
    var fullContent: String = ""
    /**
     * The only String default that is not empty; if the parcel yields null here, the constructor
     * sets an empty string rather than restoring this label.
     */
    var moreInfoLabel: String = "Read More"
    var pollId: String = ""
    var timezone: String = ""
    var canonicalUrl: String = ""
    var title: String = ""
    var id: String = ""
    var source: String = ""
    var authorName: String = ""
    var authorCompany: String = ""
    var description: String = ""
    var lastModified: String = ""
    var source_url: String = ""
    var file_url: String = ""
    var thumbnailImage: String = ""
    var dateCreated: String = ""
    var contentImage: String = ""
    var entryType: String = ""
    var articleDate: String = ""
    var url: String = ""
    var contentTypeLogo: String = ""
    var region: String = ""
    var authorProfile: String = ""
    var contentTypeName: String = ""
    var authorTitle: String = ""
    var entitlement: String = ""
    var type: String = ""
    var message: String = ""
    var result: String = ""
    var internalIcon: String = ""
    var econtentLabel: String = ""
    var twitterMetaText: String = ""

    var likes: Int = 0
    var contentType: Long = 0
    var isLike: Boolean = false
    var published: Boolean  = false
    var duration: Float = 0f
    var isSocial: Boolean = false
    var isSaved: Boolean = false
    var isRated: Boolean = false
    var is_subscribe: Boolean = false
    var isPlayList: Boolean = false
    var rate: Float = 0f
    var userLastRate: Float  = 0f

    /**
     * Neither written to nor read from the parcel, so an unparcelled copy always starts with an
     * empty list.
     */
    var comments : ArrayList<Comment> = arrayListOf()
    var relatedContents : List<RelatedContents> = arrayListOf()
    var relatedEContents : List<EcontentItemVo> = arrayListOf()
    /**
     * Never null: both this default and a null read from the parcel give an empty SeriesItem.
     */
    var series : SeriesItem = SeriesItem()

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Every readString falls back to
     * an empty string on null, so all String fields stay non-null. Reads advance one shared
     * cursor, so the order of these lines is the format itself.
     */
    constructor(parcel: Parcel) : this() {
        overview = parcel.readString() ?: ""
        likes = parcel.readInt()
        fullContent = parcel.readString() ?: ""
        pollId = parcel.readString() ?: ""
        timezone = parcel.readString() ?: ""
        canonicalUrl = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        source = parcel.readString() ?: ""
        authorName = parcel.readString() ?: ""
        authorCompany = parcel.readString() ?: ""
        contentType = parcel.readLong()
        description = parcel.readString() ?: ""
        lastModified = parcel.readString() ?: ""
        source_url = parcel.readString() ?: ""
        file_url = parcel.readString() ?: ""
        thumbnailImage = parcel.readString() ?: ""
        dateCreated = parcel.readString() ?: ""
        contentImage = parcel.readString() ?: ""
        entryType = parcel.readString() ?: ""
        // Booleans travel as one byte: writeToParcel puts 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        isLike = parcel.readByte() != 0.toByte()
        articleDate = parcel.readString() ?: ""
        url = parcel.readString() ?: ""
        contentTypeLogo = parcel.readString() ?: ""
        region = parcel.readString() ?: ""
        authorProfile = parcel.readString() ?: ""
        contentTypeName = parcel.readString() ?: ""
        published = parcel.readByte() != 0.toByte()
        authorTitle = parcel.readString() ?: ""
        entitlement = parcel.readString() ?: ""
        duration = parcel.readFloat()
        type = parcel.readString() ?: ""
        message = parcel.readString() ?: ""
        result = parcel.readString() ?: ""
        internalIcon = parcel.readString() ?: ""
        isSocial = parcel.readByte() != 0.toByte()
        isSaved = parcel.readByte() != 0.toByte()
        isRated = parcel.readByte() != 0.toByte()
        is_subscribe = parcel.readByte() != 0.toByte()
        isPlayList = parcel.readByte() != 0.toByte()
        rate = parcel.readFloat()
        userLastRate = parcel.readFloat()
        moreInfoLabel = parcel.readString() ?: ""
        // Passing the companion object supplies its CREATOR to build each element; a null list
        // from the parcel becomes an empty list.
        relatedContents = parcel.createTypedArrayList(RelatedContents) ?: arrayListOf()
        relatedEContents = parcel.createTypedArrayList(EcontentItemVo) ?: arrayListOf()
        // writeParcelable stores the class name before the fields, so readParcelable needs a class
        // loader that can find SeriesItem.
        series = parcel.readParcelable(SeriesItem::class.java.classLoader) ?: SeriesItem()
        econtentLabel = parcel.readString() ?: ""
        twitterMetaText = parcel.readString() ?: ""
    }

    /**
     * Writes fields in the same order the parcel constructor reads them. For example, likes
     * follows overview in both places, so moving a single write here shifts every later read
     * there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(overview)
        parcel.writeInt(likes)
        parcel.writeString(fullContent)
        parcel.writeString(pollId)
        parcel.writeString(timezone)
        parcel.writeString(canonicalUrl)
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeString(source)
        parcel.writeString(authorName)
        parcel.writeString(authorCompany)
        parcel.writeLong(contentType)
        parcel.writeString(description)
        parcel.writeString(lastModified)
        parcel.writeString(source_url)
        parcel.writeString(file_url)
        parcel.writeString(thumbnailImage)
        parcel.writeString(dateCreated)
        parcel.writeString(contentImage)
        parcel.writeString(entryType)
        parcel.writeByte(if (isLike) 1 else 0)
        parcel.writeString(articleDate)
        parcel.writeString(url)
        parcel.writeString(contentTypeLogo)
        parcel.writeString(region)
        parcel.writeString(authorProfile)
        parcel.writeString(contentTypeName)
        parcel.writeByte(if (published) 1 else 0)
        parcel.writeString(authorTitle)
        parcel.writeString(entitlement)
        parcel.writeFloat(duration)
        parcel.writeString(type)
        parcel.writeString(message)
        parcel.writeString(result)
        parcel.writeString(internalIcon)
        parcel.writeByte(if (isSocial) 1 else 0)
        parcel.writeByte(if (isSaved) 1 else 0)
        parcel.writeByte(if (isRated) 1 else 0)
        parcel.writeByte(if (is_subscribe) 1 else 0)
        parcel.writeByte(if (isPlayList) 1 else 0)
        parcel.writeFloat(rate)
        parcel.writeFloat(userLastRate)
        parcel.writeString(moreInfoLabel)
        parcel.writeTypedList(relatedContents)
        parcel.writeTypedList(relatedEContents)
        // The flags are passed through so SeriesItem writes itself under the same conditions as
        // this object.
        parcel.writeParcelable(series, flags)
        parcel.writeString(econtentLabel)
        parcel.writeString(twitterMetaText)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it compiles to the static CREATOR field the platform looks
     * up when unparcelling NewsEntity.
     */
    companion object CREATOR : Parcelable.Creator<NewsEntity> {
        override fun createFromParcel(parcel: Parcel): NewsEntity {
            return NewsEntity(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<NewsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
