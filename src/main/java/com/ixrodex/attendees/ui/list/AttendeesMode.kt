package com.ixrodex.attendees.ui.list

/** Which attendee list the screen shows. */
enum class AttendeesMode { All, Following, Connecting, ConnectingMe }
