/*
 * An agenda entry model that Gson fills from JSON (with a custom adapter for date and renamed keys
 * for sessionId and duration) and that Android passes between components as a Parcelable. Entries
 * nest: items holds child AgendaVo lists, which are parcelled recursively through the same
 * CREATOR. The Parcel constructor reads fields purely by position, so it must mirror writeToParcel
 * exactly, and any new field has to be added to both at the same place. After a round trip, every
 * nullable string comes back as "" rather than null.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.v6.data.gsonAdapter.StringAdapter
import com.cyrozo.ixrodex.entity.AttendeeItemVo

data class AgendaVo(
    @JsonAdapter(StringAdapter::class)
    val date: String? = "",
    val venueName: String? = "",
    val timezone: String? = "",
    val day: String? = "",


    val id: String? = "",
    val tagItemList: List<TagItemListItem>?,
    val areaOfInterestItemList: List<AreaItem>?,
    val leaders: List<AttendeeItemVo>?,
    var items: List<AgendaVo>?,

    val endDateTime : String = "",
    val startDateTime : String = "",
    val googleMapURL : String? = "",
    val staticMapImage : String? = "",
    val city : String? = "",
    val stateProvince: String? = "",
    val address : String? = "",
    val country : String? = "",
    val zipCode : String? = "",
    val phone: String? = "",
    val location : String? = "",
    val roomId : String? = "",
    val room: String? = "",
    val name : String = "",
    val tag: String? = "",
    val startTime : String? = "",
    val endTime : String? = "",
    val mapName : String? = "",
    val isFull : Boolean? = false,
    val onlyShowInMyAgenda : Boolean? = false,
    val isOneToOneMeeting : Boolean? = false,
    val showSpeakerNotes : Boolean? = false,
    val speakerNotes: String? = "",
    @SerializedName("sessionId")
    private val _sessionId: String? = "",
    @SerializedName("duration")
    private val _duration : String? = "",
    var isMyAgenda : Boolean = false,
    val isGroup : Boolean = false,
    val timeBracketing : Boolean? = false
    ) : Parcelable {



    /**
     * Non-null view of the serialized sessionId; a null backing value (for example, when the JSON
     * omits the key) reads as "".
     */
    val sessionId: String
        get() = _sessionId ?: ""

    /**
     * Same null-to-empty fallback as sessionId, applied to the serialized duration.
     */
    val duration: String
        get() = _duration ?: ""
    /**
     * Argument order matches the write order below. createTypedArrayList returns null when a null
     * list was written, so list fields keep their nullability. The last three ints decode as true
     * only for 1.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.createTypedArrayList(TagItemListItem.CREATOR),
        source.createTypedArrayList(AreaItem.CREATOR),
        source.createTypedArrayList(AttendeeItemVo.CREATOR),
        source.createTypedArrayList(CREATOR),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt()
    )

    /**
     * Writes fields in the exact order the Parcel constructor reads them; reordering any line
     * corrupts every later field when the parcel is read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null strings are normalised to "" here, although the reader would also map a null to ""
        // for these fields.
        dest.writeString(date?:"")
        dest.writeString(venueName?:"")
        dest.writeString(timezone?:"")
        dest.writeString(day?:"")
        dest.writeString(id?:"")
        dest.writeTypedList(tagItemList)
        dest.writeTypedList(areaOfInterestItemList)
        dest.writeTypedList(leaders)
        // Each child entry writes itself through this same method, so nested agendas of any depth
        // round-trip.
        dest.writeTypedList(items)
        dest.writeString(endDateTime)
        dest.writeString(startDateTime)
        dest.writeString(googleMapURL)
        dest.writeString(staticMapImage)
        dest.writeString(city)
        dest.writeString(stateProvince)
        dest.writeString(address)
        dest.writeString(country)
        dest.writeString(zipCode)
        dest.writeString(phone)
        dest.writeString(location)
        dest.writeString(roomId)
        dest.writeString(room)
        dest.writeString(name)
        dest.writeString(tag)
        dest.writeString(startTime?:"")
        dest.writeString(endTime?:"")
        dest.writeString(mapName)
        // writeValue keeps null distinct from false for these Boolean? flags, so readValue
        // restores the same three states.
        dest.writeValue(isFull)
        dest.writeValue(onlyShowInMyAgenda)
        dest.writeValue(isOneToOneMeeting)
        dest.writeValue(showSpeakerNotes)
        dest.writeString(speakerNotes)
        dest.writeString(_sessionId)
        dest.writeString(_duration)
        dest.writeInt((if (isMyAgenda) 1 else 0))
        dest.writeInt((if (isGroup) 1 else 0))
        // A null timeBracketing is written as 0, so after a round trip it becomes false, never
        // null.
        dest.writeInt(if(timeBracketing ==true) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaVo> = object : Parcelable.Creator<AgendaVo> {
            override fun createFromParcel(source: Parcel): AgendaVo = AgendaVo(source)
            // Used for typed arrays of entries; its slots start as null until they are filled.
            override fun newArray(size: Int): Array<AgendaVo?> = arrayOfNulls(size)
        }
    }
}
