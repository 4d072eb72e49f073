package com.melvetix.resolver.media

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of MediaStore.Images, filled by setPictureEntityValues.
 */
class PictureEntity : BasicMediaEntity {

    constructor() : super()

    private constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<PictureEntity> {
        override fun createFromParcel(parcel: Parcel): PictureEntity = PictureEntity(parcel)
        override fun newArray(size: Int): Array<PictureEntity?> = arrayOfNulls(size)
    }
}
