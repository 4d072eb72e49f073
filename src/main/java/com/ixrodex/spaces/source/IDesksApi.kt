package com.ixrodex.spaces.source

import com.ixrodex.spaces.source.calendar.entity.SeatsAvailableEntity
import com.ixrodex.spaces.source.entites.SeatsEventEntity
import io.reactivex.Single

/**
 * Desk reservation API
 */
interface IDesksApi {

    /**
     * Availability of the given seats between start and end. This takes seat ids rather than a
     * floor and returns SeatsAvailableEntity items.
     */
    fun freeBusy(
        seatIds: List<String>,
        start: Long,
        end: Long
    ): Single<List<SeatsAvailableEntity>>

    /**
     * Reserves a seat
     */
    fun insertEvent(seatId: String, start: Long, end: Long): Single<Boolean>

    /**
     * Cancels a seat reservation
     */
    fun deleteEvent(reservationId: String): Single<Boolean>

    /**
     * Updates a seat reservation
     */
    fun updateEvent(reservationId: String, start: Long, end: Long): Single<Boolean>

    /**
     * Lists the seat reservations
     */
    fun listEvent(): Single<List<SeatsEventEntity>>


}
