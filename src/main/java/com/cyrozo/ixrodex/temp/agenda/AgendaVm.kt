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

    /** The tags ("All", with no id, first and chosen) and the areas of interest that the agenda's sessions carry. */
    fun fill(agendas: List<AgendaVo>) {
        val sessions = agendas.flatMap { listOf(it) + it.items.orEmpty() }
        allTagItemList.clear()
        allTagItemList.add(TagItemListItem("", "All", "#FF616161", true))
        allTagItemList.addAll(sessions.flatMap { it.tagItemList.orEmpty() }.distinctBy { it.id }.map { it.copy(selected = false) })
        allAreaItemList.clear()
        allAreaItemList.addAll(sessions.flatMap { it.areaOfInterestItemList.orEmpty() }.distinctBy { it.id }.sortedBy { it.order }
            .map { it.copy(selected = false) })
    }

    /** The sessions whose name holds keyword and that carry the chosen tag and one of the chosen areas; a group keeps its matching sessions. */
    fun filter(agendas: List<AgendaVo>, keyword: String): List<AgendaVo> {
        val tags = selectedTagId.split(",").filter { it.isNotEmpty() }
        val areas = allAreaItemList.filter { it.selected }.map { it.id }
        fun matches(vo: AgendaVo) = vo.name.contains(keyword.trim(), true)
                && (tags.isEmpty() || vo.tagItemList.orEmpty().any { it.id in tags })
                && (areas.isEmpty() || vo.areaOfInterestItemList.orEmpty().any { it.id in areas })
        return agendas.mapNotNull { vo ->
            if (vo.isGroup) vo.copy(items = vo.items.orEmpty().filter { matches(it) }).takeIf { it.items!!.isNotEmpty() }
            else vo.takeIf { matches(it) }
        }
    }
}
