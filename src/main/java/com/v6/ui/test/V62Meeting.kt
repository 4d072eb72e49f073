package com.v6.ui.test

/** The current meeting as the v6 screens read it. */
class V62Meeting {
    var type: String = ""
    var name: String = ""
    var buildId: String? = null
    var wayfindingId: String? = null
    var includeMemberPosts: Boolean = false
    var newsHeaderColor: String? = null
    var agendaExtension: Boolean = false
    var myAgendaTurnOn: Boolean = false

    fun isCommunity(): Boolean = type == "community"

    /** Agenda rows can be swiped to add or remove them from the user's agenda. */
    fun isAgendaExtension(): Boolean = agendaExtension

    fun isMyAgendaTurnOn(): Boolean = myAgendaTurnOn

    /** One of the meeting's navigation entries: a logo, a name and a line below it. */
    class V62Navigation {
        var logo: String? = null
        var displayName: String? = null
        var subtitle: String? = null
    }
}
