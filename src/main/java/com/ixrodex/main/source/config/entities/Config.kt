/*
 * Carries the app's configuration values, each with a default, and lets a Config be written to and
 * rebuilt from an Android Parcel. writeToParcel writes the fields in one fixed order, and the
 * Parcel constructor reads them back in that same order. Any string, list or nested object read
 * back as null is replaced with its default. CREATOR is the factory the framework calls to rebuild
 * instances from a Parcel.
 */
package com.ixrodex.main.source.config.entities

import android.os.Parcel
import android.os.Parcelable

data class Config(
    var beaconSignal: Int = 0,
    var contentLabel: ContentLabel = ContentLabel(),
    var pageTitle: PageTitle = PageTitle(),
    var slideOutMenu: SlideOutMenu = SlideOutMenu(),
    var sparkLink: String = "",
    var ssoLink: String = "",
    var ssoSubffix: ArrayList<String> = arrayListOf(),
    var support: Support = Support(),
    var terms: Terms = Terms(),
    var videoUploadUrl: String = "",
    var recruiterDomain: String = "",
    var studentDomain: String = "student.com",
    var videoStatusUrl: String = "",
    var releaseNotesLink: String = ""
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: swapping two reads of the same type would
     * silently exchange their values, and swapping reads of different types would misread the rest
     * of the stream.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readParcelable<ContentLabel>(ContentLabel::class.java.classLoader) ?: ContentLabel(),
        source.readParcelable<PageTitle>(PageTitle::class.java.classLoader) ?: PageTitle(),
        source.readParcelable<SlideOutMenu>(SlideOutMenu::class.java.classLoader) ?: SlideOutMenu(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.createStringArrayList() ?: arrayListOf(),
        source.readParcelable<Support>(Support::class.java.classLoader) ?: Support(),
        source.readParcelable<Terms>(Terms::class.java.classLoader) ?: Terms(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(beaconSignal)
        writeParcelable(contentLabel, flags)
        writeParcelable(pageTitle, flags)
        writeParcelable(slideOutMenu, flags)
        writeString(sparkLink)
        writeString(ssoLink)
        // Paired with createStringArrayList in the Parcel constructor, which rebuilds an
        // ArrayList<String>.
        writeStringList(ssoSubffix)
        writeParcelable(support, flags)
        writeParcelable(terms, flags)
        writeString(videoUploadUrl)
        writeString(recruiterDomain)
        writeString(studentDomain)
        writeString(videoStatusUrl)
        writeString(releaseNotesLink)
    }

    /**
     * Zero means no field carries a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
            override fun createFromParcel(source: Parcel): Config = Config(source)
            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }
}
