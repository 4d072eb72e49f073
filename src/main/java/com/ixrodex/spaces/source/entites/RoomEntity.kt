/*
 * Describes a bookable room or desk, filled by Gson and passed between Android components as a
 * Parcelable, along with its busy intervals and availability flags. The parcel constructor reads
 * fields in the exact order writeToParcel writes them, so a field added to one must be added to
 * the other at the same position. The companion's isBusy compares time ranges and does not depend
 * on any instance state.
 */
package com.ixrodex.spaces.source.entites

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RoomEntity() : Parcelable {
    /**
     * campusName, resourceType and roomImage are not parcelled, so they are null on any copy made
     * by CREATOR.
     */
    var campusName:String? = null
    var resourceType:String? = null
    var roomImage:String? = null
    var kind: String = ""
    var resourceCategory: String = ""
    var buildingName: String = ""
    var resourceId: String = ""
    var generatedResourceName: String = ""
    var placeMarkId: String = ""
    var resourceEmail: String = ""
    var etags: String = ""
    var resourceName: String = ""
        get() {
            // Falls back to label, or to an empty string when label is null; writeToParcel reads
            // through this getter, so a blank name with label "Desk 4" is stored as "Desk 4".
            return if(field.isEmpty()){
                label ?:""
            }else
                field
        }
    /**
     * Kept as text; the parcel constructor turns a null read into an empty string rather than "0".
     */
    var capacity: String = "0"
    var buildingId: String = ""
    var floorName: String = ""
    var featureInstances: List<String>? = null
    /**
     * One busy interval, parcelled as start then end.
     */
    class BusyTime():Parcelable{
        var start : Long = 0
        var end : Long = 0

        companion object CREATOR : Parcelable.Creator<BusyTime> {
            override fun createFromParcel(parcel: Parcel): BusyTime {
                return BusyTime(parcel)
            }

            override fun newArray(size: Int): Array<BusyTime?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this() {
            start = parcel.readLong()
            end = parcel.readLong()
        }


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(start)
            parcel.writeLong(end)
        }

        override fun describeContents(): Int {
            return 0
        }


    }

    /**
     * Written and read as a typed list via BusyTime.CREATOR; a null read becomes an empty list.
     */
    var busy_time : List<BusyTime> = ArrayList()
    /**
     * Gson fills seatid from the JSON key "id".
     */
    @SerializedName("id")
    var seatid: String? = ""
    var label: String? = ""
    var reservation_id: String? = ""
    var occupied: String? = ""
    var isBusy: Boolean = false
    var isBusy30: Boolean = false
    var isBusy60: Boolean = false
    var isBusy90: Boolean = false
    var isBusy120: Boolean = false
    var isError: Boolean = false
    var extra: List<ExtraEntity>? = null
    var hot_desk: Boolean = false


    companion object CREATOR : Parcelable.Creator<RoomEntity> {
        override fun createFromParcel(parcel: Parcel): RoomEntity {
            return RoomEntity(parcel)
        }

        override fun newArray(size: Int): Array<RoomEntity?> {
            return arrayOfNulls(size)
        }

        // Whether [start, end] overlaps [checkerStart, checkerEnd], unless it lies fully inside [ignoreStart, ignoreEnd]
        fun isBusy( start:Long, end:Long, checkerStart:Long, checkerEnd:Long, ignoreStart:Long = 0,ignoreEnd:Long = 0) : Boolean {

            // Overlap is checked unless start and end both lie inside the ignore window, and with
            // the default 0..0 window any positive start lies outside it. Example: start 10, end
            // 20 against 15..30 matches the first clause, but against 20..30 every clause fails,
            // so ranges that only touch do not count as busy.
            if( ignoreStart > start || ignoreEnd < start || ignoreStart > end || ignoreEnd < end){
                return (start <= checkerStart && end > checkerStart)
                        || (start + 1 <= checkerEnd && end > checkerEnd)
                        || (checkerStart <= start && checkerEnd > start)
                        || (checkerStart + 1 <= end && checkerEnd > end)
            }else{
                // Example: 10..20 with ignore window 5..25 lands here and returns false.
                return false
            }

        }
    }

    /**
     * Booleans come back as bytes, where any nonzero value means true; featureInstances stays null
     * if null was written.
     */
    constructor(parcel: Parcel) : this() {
        kind = parcel.readString() ?: ""
        resourceCategory = parcel.readString() ?: ""
        buildingName = parcel.readString() ?: ""
        resourceId = parcel.readString() ?: ""
        generatedResourceName = parcel.readString() ?: ""
        placeMarkId = parcel.readString() ?: ""
        resourceEmail = parcel.readString() ?: ""
        etags = parcel.readString() ?: ""
        resourceName = parcel.readString() ?: ""
        capacity = parcel.readString() ?: ""
        buildingId = parcel.readString() ?: ""
        floorName = parcel.readString() ?: ""
        featureInstances = parcel.createStringArrayList()
        busy_time = parcel.createTypedArrayList(BusyTime.CREATOR) ?: ArrayList()
        isBusy = parcel.readByte() != 0.toByte()
        isBusy30 = parcel.readByte() != 0.toByte()
        isBusy60 = parcel.readByte() != 0.toByte()
        isBusy90 = parcel.readByte() != 0.toByte()
        isBusy120 = parcel.readByte() != 0.toByte()
        isError = parcel.readByte() != 0.toByte()
        // extra becomes an empty list when the parcel held none.
        extra = parcel.createTypedArrayList(ExtraEntity.CREATOR) ?: ArrayList()
        seatid = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        reservation_id = parcel.readString() ?: ""
        hot_desk = parcel.readByte() != 0.toByte()
        occupied = parcel.readString() ?: ""

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kind)
        parcel.writeString(resourceCategory)
        parcel.writeString(buildingName)
        parcel.writeString(resourceId)
        parcel.writeString(generatedResourceName)
        parcel.writeString(placeMarkId)
        parcel.writeString(resourceEmail)
        parcel.writeString(etags)
        parcel.writeString(resourceName)
        parcel.writeString(capacity)
        parcel.writeString(buildingId)
        parcel.writeString(floorName)
        parcel.writeStringList(featureInstances)
        parcel.writeTypedList(busy_time)
        // Each flag is written as a single byte, 1 or 0, matching the readByte calls in the parcel
        // constructor.
        parcel.writeByte(if (isBusy) 1 else 0)
        parcel.writeByte(if (isBusy30) 1 else 0)
        parcel.writeByte(if (isBusy60) 1 else 0)
        parcel.writeByte(if (isBusy90) 1 else 0)
        parcel.writeByte(if (isBusy120) 1 else 0)
        parcel.writeByte(if (isError) 1 else 0)
        parcel.writeTypedList(extra)
        parcel.writeString(seatid)
        parcel.writeString(label)
        parcel.writeString(reservation_id)
        parcel.writeByte(if (hot_desk) 1 else 0)
        parcel.writeString(occupied)
    }

    override fun describeContents(): Int {
        return 0

    }
}
