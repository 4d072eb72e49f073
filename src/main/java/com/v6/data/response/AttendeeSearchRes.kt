package com.v6.data.response

/** Answer of the v6 attendee search. */
class AttendeeSearchRes {
    class AttendeesBean {
        var image: String? = null
        var name: String = ""
    }
}
