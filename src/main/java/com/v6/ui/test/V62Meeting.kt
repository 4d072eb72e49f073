package com.v6.ui.test

/** The current meeting as the v6 screens read it. */
class V62Meeting {
    var type: String = ""
    var name: String = ""
    var buildId: String? = null
    var wayfindingId: String? = null
    var includeMemberPosts: Boolean = false
    var newsHeaderColor: String? = null

    fun isCommunity(): Boolean = type == "community"
}
