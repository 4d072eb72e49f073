package com.ixrodex.main.source.meetings.entities

import android.location.Location

/** One meeting the user can enter: a campus, a community or an event ("type"). */
class Meeting {
    var id: String = ""
    var name: String = ""
    var type: String = ""
    var venue: Venue = Venue()
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var homeIcons: ArrayList<HomeIcons>? = null
    var navMenus: ArrayList<HomeIcons>? = null
    var buildId: String? = null
    var wayfindingId: String? = null
    var newsMemberPostHeaderTitle: String? = null
    var includeMemberPosts: Boolean = false
    var newsHeaderColor: String? = null
    var agendaNoConfirmMsg: String? = null
    var agendaExtension: Boolean = false
    var myAgendaTurnOn: Boolean = false
    var spaceAvailabilityMapLoadingBG: String? = null

    class Venue {
        var id: String = ""
        var name: String = ""
    }
}

fun Meeting?.isCampus(): Boolean = this?.type == "campus"

fun Meeting?.isCommunity(): Boolean = this?.type == "community"

fun Meeting?.isMeeting(): Boolean = this?.type == "meeting"

/** Metres from the meeting's venue to location. */
fun Meeting.distanceTo(location: Location): Float {
    val result = FloatArray(1)
    Location.distanceBetween(latitude, longitude, location.latitude, location.longitude, result)
    return result[0]
}
