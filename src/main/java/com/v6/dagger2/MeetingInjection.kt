package com.v6.dagger2

/** Objects bound to one meeting; reset when another meeting becomes current. */
class MeetingInjection private constructor(val meetingId: String) {

    companion object {
        private var injection: MeetingInjection? = null

        fun reset(meetingId: String) {
            injection = MeetingInjection(meetingId)
        }
    }
}
