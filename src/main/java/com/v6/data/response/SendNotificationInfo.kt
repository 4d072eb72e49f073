package com.v6.data.response

/** Choices of the send-notification screen: who receives it and what it links to. */
class SendNotificationInfo {
    var participantTypes: ArrayList<ParticipantTypeBean> = arrayListOf()
    var linkTypes: ArrayList<LinkTypeBean> = arrayListOf()

    class ParticipantTypeBean {
        var name: String = ""
        var selected: Boolean = false
    }

    /**
     * A link target: the page it opens (linkType) and how its destination is given: "" none, "option" one of
     * options (its id is the link), "input" typed in (hint).
     */
    class LinkTypeBean {
        var id: String = ""
        var name: String = ""
        var linkType: String = ""
        var destinationType: String = ""
        var hint: String = ""
        var options: ArrayList<LinkTypeBean> = arrayListOf()
    }
}
