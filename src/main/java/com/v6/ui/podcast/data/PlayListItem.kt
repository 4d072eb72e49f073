package com.v6.ui.podcast.data

/** One episode of the user's podcast playlist; [duration] in milliseconds, [dateCreated] a server time. */
class PlayListItem {
    var title: String = ""
    var image: String? = null
    var podcastName: String? = null
    var dateCreated: String? = null
    var duration: Long = 0
    var isPlayed: Boolean = false
    var source: String? = null
}
