/*
 * Groups one calendar event with its map placemark and the attendees invited to it.
 */
package com.ixrodex.spaces.bookings.entity

import com.ixrodex.map.entity.Placemark
import com.ixrodex.spaces.source.entites.AttendeeEntity
import com.melvetix.common.provide.calendar.entities.CalEventEntity

data class CalendarEntity(
    val event: CalEventEntity,
    val placemark: Placemark,
    val attendees: ArrayList<AttendeeEntity>
)
