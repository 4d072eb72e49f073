package com.cyrozo.ixrodex.temp.agenda

/** Set when the meeting runs at several venues; agenda times are then shown in GMT. */
var useMultiVenue = false

/** Agenda filter state shared by the agenda list and its search popup. */
class AgendaVm {
    var selectedTagId = ""
    val allTagItemList = mutableListOf<TagItemListItem>()
    val allAreaItemList = mutableListOf<AreaItem>()
    var isSessions = false
    var selectedMyAgenda = false
}
