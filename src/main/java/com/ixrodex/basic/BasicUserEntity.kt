/*
 * Holds a user's profile as mutable fields and lets Android pass it between components through a
 * Parcel. writeToParcel flattens the fields in one fixed order, the Parcel constructor reads them
 * back in that same order, and the CREATOR companion is what the framework calls to rebuild an
 * instance. Strings start empty and booleans false, so only meridianUserID can be null.
 */
package com.ixrodex.basic

import android.os.Parcel
import android.os.Parcelable

open class BasicUserEntity() : Parcelable {

	var bio: String = ""

	var image: String = ""

	var regionId: String = ""

	var meridianInviteCode: String = ""

	var city: String = ""

	var title: String = ""

	var state: String = ""

	var phoneNumber: String = ""

	var location: String = ""

	var followingMe: String = ""

	var email: String = ""

	var companySize: String = ""

	var company: String = ""

	var schools: String = ""

	var firstName: String = ""

	var companyIndustry: String = ""

	var lastName: String = ""

	var region: String = ""

	var skills: String = ""

	var linkedInURL: String = ""

	var placeMarkId: String = ""

	var role: String = ""

	var allowEmail: Boolean = false

	var notifyLikes: Boolean = false

	var shareMeridianLocation: Boolean = false

	/**
	 * The only nullable property: writeString accepts null, but the Parcel constructor turns a
	 * null read into an empty string, so a null here comes back as empty after a round trip.
	 */
	var meridianUserID: String? = null

	var receiveNotifications: Boolean = false

	var isLinkedInShown: Boolean = false

	var notifyFollowingComments: Boolean = false

	var notifyFollowingLikes: Boolean = false

	var isPhoneShown: Boolean = false

	var notifyComments: Boolean = false

	/**
	 * Reads in exactly the order writeToParcel writes, because a Parcel has no field names;
	 * adding, removing or moving one read without the matching write shifts every later value into
	 * the wrong property. Any nonzero byte reads as true, and any null string becomes empty.
	 */
	constructor(parcel: Parcel) : this() {
		allowEmail = parcel.readByte() != 0.toByte()
		bio = parcel.readString() ?: ""
		image = parcel.readString() ?: ""
		regionId = parcel.readString() ?: ""
		notifyLikes = parcel.readByte() != 0.toByte()
		meridianInviteCode = parcel.readString() ?: ""
		shareMeridianLocation = parcel.readByte() != 0.toByte()
		meridianUserID = parcel.readString() ?: ""
		city = parcel.readString() ?: ""
		title = parcel.readString() ?: ""
		receiveNotifications = parcel.readByte() != 0.toByte()
		isLinkedInShown = parcel.readByte() != 0.toByte()
		state = parcel.readString() ?: ""
		phoneNumber = parcel.readString() ?: ""
		location = parcel.readString() ?: ""
		followingMe = parcel.readString() ?: ""
		email = parcel.readString() ?: ""
		notifyFollowingComments = parcel.readByte() != 0.toByte()
		companySize = parcel.readString() ?: ""
		company = parcel.readString() ?: ""
		notifyFollowingLikes = parcel.readByte() != 0.toByte()
		schools = parcel.readString() ?: ""
		isPhoneShown = parcel.readByte() != 0.toByte()
		firstName = parcel.readString() ?: ""
		companyIndustry = parcel.readString() ?: ""
		lastName = parcel.readString() ?: ""
		region = parcel.readString() ?: ""
		skills = parcel.readString() ?: ""
		linkedInURL = parcel.readString() ?: ""
		notifyComments = parcel.readByte() != 0.toByte()
		placeMarkId = parcel.readString() ?: ""
		role = parcel.readString() ?: ""
	}

	/**
	 * Each boolean is written as byte 1 or 0: allowEmail = true writes 1, which the constructor
	 * reads back as 1 != 0, that is true. The flags argument is ignored.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeByte(if (allowEmail) 1 else 0)
		parcel.writeString(bio)
		parcel.writeString(image)
		parcel.writeString(regionId)
		parcel.writeByte(if (notifyLikes) 1 else 0)
		parcel.writeString(meridianInviteCode)
		parcel.writeByte(if (shareMeridianLocation) 1 else 0)
		parcel.writeString(meridianUserID)
		parcel.writeString(city)
		parcel.writeString(title)
		parcel.writeByte(if (receiveNotifications) 1 else 0)
		parcel.writeByte(if (isLinkedInShown) 1 else 0)
		parcel.writeString(state)
		parcel.writeString(phoneNumber)
		parcel.writeString(location)
		parcel.writeString(followingMe)
		parcel.writeString(email)
		parcel.writeByte(if (notifyFollowingComments) 1 else 0)
		parcel.writeString(companySize)
		parcel.writeString(company)
		parcel.writeByte(if (notifyFollowingLikes) 1 else 0)
		parcel.writeString(schools)
		parcel.writeByte(if (isPhoneShown) 1 else 0)
		parcel.writeString(firstName)
		parcel.writeString(companyIndustry)
		parcel.writeString(lastName)
		parcel.writeString(region)
		parcel.writeString(skills)
		parcel.writeString(linkedInURL)
		parcel.writeByte(if (notifyComments) 1 else 0)
		parcel.writeString(placeMarkId)
		parcel.writeString(role)
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The framework finds this through the static CREATOR field; createFromParcel delegates to the
	 * Parcel constructor, and newArray returns an array of the given size filled with nulls.
	 */
	companion object CREATOR : Parcelable.Creator<BasicUserEntity> {
		override fun createFromParcel(parcel: Parcel): BasicUserEntity {
			return BasicUserEntity(parcel)
		}

		override fun newArray(size: Int): Array<BasicUserEntity?> {
			return arrayOfNulls(size)
		}
	}

}
