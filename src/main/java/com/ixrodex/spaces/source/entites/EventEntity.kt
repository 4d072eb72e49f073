/*
 * Holds one event, with its organizer, attendees and rooms, and passes it between Android
 * components as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds each instance through that constructor.
 */
package com.ixrodex.spaces.source.entites

import android.os.Parcel
import android.os.Parcelable

class EventEntity() : Parcelable {
    var eventId: String = ""
    var description: String = ""
    var summary: String = ""
    var organizer: AttendeeEntity = AttendeeEntity()
    var attendees : ArrayList<AttendeeEntity> = ArrayList()
    var rooms : ArrayList<RoomEntity> = ArrayList()
    /**
     * Not written to the parcel, so it is empty on any copy made by CREATOR.
     */
    var tempAttendees : ArrayList<AttendeeEntity> = ArrayList()
    var startTime: Long = 0L
    var endTime: Long = 0L
    /**
     * Null strings or a missing organizer fall back to empty defaults; startTime is read between
     * summary and organizer to match the write order.
     */
    constructor(parcel: Parcel):this(){
        eventId = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        summary = parcel.readString() ?: ""
        startTime = parcel.readLong()
        organizer = parcel.readParcelable(AttendeeEntity::class.java.classLoader) ?: AttendeeEntity()
        endTime = parcel.readLong()
        attendees = parcel.createTypedArrayList(AttendeeEntity.CREATOR) ?: ArrayList()
        rooms = parcel.createTypedArrayList(RoomEntity.CREATOR) ?: ArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeString(description)
        parcel.writeString(summary)
        parcel.writeLong(startTime)
        parcel.writeParcelable(organizer,flags)
        parcel.writeLong(endTime)
        // Typed lists are read back with each element type's CREATOR.
        parcel.writeTypedList(attendees)
        parcel.writeTypedList(rooms)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventEntity> {
        override fun createFromParcel(parcel: Parcel): EventEntity {
            return EventEntity(parcel)
        }

        override fun newArray(size: Int): Array<EventEntity?> {
            return arrayOfNulls(size)
        }
    }

}
