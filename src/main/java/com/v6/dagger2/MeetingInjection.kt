package com.v6.dagger2

import com.ixrodex.utils.GlobalHelper
import com.v6.data.source.HomeDataSource
import com.v6.data.source.NewsApi

/** Objects bound to one meeting; reset when another meeting becomes current. */
class MeetingInjection private constructor(val meetingId: String) {

    val newsApi by lazy { NewsApi() }

    val homeDataSource by lazy { HomeDataSource() }

    companion object {
        private var injection: MeetingInjection? = null

        fun get(): MeetingInjection {
            val id = GlobalHelper.meeting?.id ?: ""
            return injection?.takeIf { it.meetingId == id } ?: MeetingInjection(id).also { injection = it }
        }

        /** Makes meetingId's meeting (one of the user's meetings) the current one, with new objects. */
        fun reset(meetingId: String) {
            GlobalHelper.meetings?.firstOrNull { it.id == meetingId }?.let { GlobalHelper.meeting = it }
            injection = MeetingInjection(meetingId)
        }
    }
}
