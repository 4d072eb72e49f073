package com.ixrodex.spaces.source

import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.RoomEntity
import com.melvetix.common.base.BasicActivity
import io.reactivex.Single

/**
 * Room calendar API
 */
interface IRoomsApi {

    /**
     * SIGN IN the Account
     */
    fun signIn(activity: BasicActivity): Single<Boolean>

    /**
     * SIGN OUT the Account
     */
    fun signOut(activity: BasicActivity): Single<Boolean>

    /**
     * GET the SELECTED ACCOUNT Name
     */
    fun getSelectedAccountName(): Single<String>

    /**
     * Free/busy state of the given rooms
     */
    fun freeBusy(
        timeMin: Long,
        timeMax: Long,
        ids: List<String>
    ): Single<List<RoomEntity>>

    /**
     * Inserts a calendar event
     */
    fun insertEvent(calendarId: String, entity: EventEntity): Single<EventEntity>

    /**
     * Deletes a calendar event
     */
    fun deleteEvent(calendarId: String, eventId: String): Single<Boolean>

    /**
     * Gets a calendar event
     */
    fun getEvent(calendarId: String, eventId: String): Single<EventEntity>

    /**
     * Updates a calendar event
     */
    fun updateEvent(calendarId: String, entity: EventEntity): Single<EventEntity>

    /**
     * Lists the calendar events in a time range
     */
    fun listEvents(calendarId: String, start: Long, end: Long): Single<List<EventEntity>>

}
