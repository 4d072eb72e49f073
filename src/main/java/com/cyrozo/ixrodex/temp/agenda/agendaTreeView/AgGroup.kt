/*
 * Adapts one AgendaVo into a tree-view group row, adding its child-item count and its formatted
 * time range.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import com.v6.widget.treeView.LayoutItemType
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.agenda.AgendaVo
import com.cyrozo.ixrodex.temp.agenda.timeBetween

class AgGroup(val data: AgendaVo) : LayoutItemType {

    override val layoutId: Int
        get() = R.layout.agenda_item_group

    /**
     * A null items list counts as zero.
     */
    val itemsCount: Int
        get() = data.items?.size ?: 0

    val timeBetween: String
        get() = data.timeBetween()
}
