package com.v6.ui.test

/** The current meeting as the v6 screens read it. */
class V62Meeting {
    var type: String = ""
    var includeMemberPosts: Boolean = false
    var newsHeaderColor: String? = null

    fun isCommunity(): Boolean = type == "community"
}
