package com.cyrozo.ixrodex.temp.sponsors

/** A sponsor of the meeting, with the items (offers, links) it shows on its page. */
class SponsorsEntity {
    var id = ""
    var name = ""
    var logo = ""
    var description = ""
    var items: ArrayList<SponsorItemEntity> = arrayListOf()

    /** One item of a sponsor's page: its picture, its title and the link "Go" opens. */
    class SponsorItemEntity {
        var id = ""
        var title = ""
        var logo = ""
        var link = ""
    }
}
