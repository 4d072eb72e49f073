package com.ixrodex.spaces.source.entites

class AttendeeFreeBusy {
    var email: String? = null
    var busy: Boolean? = null
}
