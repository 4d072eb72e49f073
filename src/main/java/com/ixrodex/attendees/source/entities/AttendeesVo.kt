package com.ixrodex.attendees.source.entities

/** One page of an attendee list. */
class AttendeesVo(var list: ArrayList<AttendeeEntity> = arrayListOf())
