/*
 * Adapts one AgendaVo into a tree-view leaf row, deriving the strings its layout shows and flags
 * for whether to show them.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.text.TextUtils
import com.v6.widget.treeView.LayoutItemType
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.agenda.AgendaVo
import com.cyrozo.ixrodex.temp.agenda.timeBetween

class AgItem(val data: AgendaVo) : LayoutItemType {

    override val layoutId: Int
        get() = R.layout.agenda_item

    // The "Room: " prefix only applies when the two build names match
    val roomName: String
        get() = if (!TextUtils.isEmpty(data.room)) {
            if ("flavor_a" == "flavor_b") "Room: ${data.room}" else data.room!!
        } else ""

    /**
     * Both empty gives "", duration alone gives it unchanged, otherwise sessionId 12 and duration
     * 30m give "ID 12 | 30m".
     */
    val idDuration: String
        get() = if (data.sessionId.isEmpty()&&data.duration.isEmpty()) "" else if (data.sessionId.isEmpty()) data.duration else "ID ${data.sessionId} | ${data.duration}"

    fun showIdDuration(): Boolean = data.sessionId.isNotEmpty() || data.duration.isNotEmpty()

    val timeBetween: String
        get() = data.timeBetween()

    /**
     * Empty or null leaders give ""; two or more give a fixed label; one gives its name, which may
     * be null.
     */
    val speakerName: String?
        get() = if (data.leaders?.isNotEmpty() == true) {
            if (data.leaders?.size!! > 1)
                "Multiple Speakers"
            else
                data.leaders?.get(0)?.name
        } else ""

    fun showSpeackerName(): Boolean = !speakerName.isNullOrBlank()

}
