package com.v6.data.response

/** Choices of the send-notification screen: who receives it and what it links to. */
class SendNotificationInfo {

    class ParticipantTypeBean {
        var name: String = ""
        var selected: Boolean = false
    }

    class LinkTypeBean {
        var name: String = ""
    }
}
