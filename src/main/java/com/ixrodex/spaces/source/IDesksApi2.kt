package com.ixrodex.spaces.source

import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.RoomEntity
import io.reactivex.Single

/**
 * Desk reservation API
 */
interface IDesksApi2 {

    /**
     * Availability of every seat on one floor. DesksApi2 takes start and end in milliseconds and
     * returns each seat as a RoomEntity.
     */
    fun freeBusy(
        floorId: String,
        start: Long,
        end: Long
    ): Single<List<RoomEntity>>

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
    fun listEvent(): Single<List<EventEntity>>


}
