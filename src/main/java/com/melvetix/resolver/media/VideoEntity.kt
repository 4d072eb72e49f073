package com.melvetix.resolver.media

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of MediaStore.Video, filled by setVideoEntityValues.
 */
class VideoEntity : BasicMediaEntity {

    var album: String = ""
    var artist: String = ""
    /** 上次播放进度 */
    var bookmark: Int = 0
    var category: String = ""
    var dateTaken: Long = 0
    var description: String = ""
    /** 时长 (ms) */
    var duration: Long = 0
    var isPrivate: Int = 0
    var language: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var miniThumbMagic: Int = 0
    var resolution: String = ""
    var tags: String = ""

    constructor() : super()

    private constructor(parcel: Parcel) : super(parcel) {
        album = parcel.readString() ?: ""
        artist = parcel.readString() ?: ""
        bookmark = parcel.readInt()
        category = parcel.readString() ?: ""
        dateTaken = parcel.readLong()
        description = parcel.readString() ?: ""
        duration = parcel.readLong()
        isPrivate = parcel.readInt()
        language = parcel.readString() ?: ""
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        miniThumbMagic = parcel.readInt()
        resolution = parcel.readString() ?: ""
        tags = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(album)
        parcel.writeString(artist)
        parcel.writeInt(bookmark)
        parcel.writeString(category)
        parcel.writeLong(dateTaken)
        parcel.writeString(description)
        parcel.writeLong(duration)
        parcel.writeInt(isPrivate)
        parcel.writeString(language)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(miniThumbMagic)
        parcel.writeString(resolution)
        parcel.writeString(tags)
    }

    companion object CREATOR : Parcelable.Creator<VideoEntity> {
        override fun createFromParcel(parcel: Parcel): VideoEntity = VideoEntity(parcel)
        override fun newArray(size: Int): Array<VideoEntity?> = arrayOfNulls(size)
    }
}
