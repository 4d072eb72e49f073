/*
 * Wires the organisational-structure list on a profile screen. setList creates the adapter and its
 * sticky-header layout manager and returns the adapter. setUser needs that adapter: it groups a
 * user's reporting lines into labelled sections and passes them to it. setUser also sets up the
 * button that shows or hides the list container.
 */
package com.v6.ui.profile

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.attendees.source.entities.OrgStructureEntity
import com.ixrodex.attendees.ui.organizational_structure.OrgStructureAdapter
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.widget.recycleView.stickyheaders.StickyLayoutManager
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeaderHandler
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.greendao.User

fun MyProfileFragment.setUser(
    it: User,
    view: View,
    orgStructureAdapter: OrgStructureAdapter
) {
    // mutableMapOf keeps insertion order, so the "reports to" section always comes before the
    // "Reports to" one. A relation that is null or empty adds no section.
    val sections = mutableMapOf<String, Collection<OrgStructureEntity>>()
    if (!it.orgStructure.reportTo.isNullOrEmpty()) {
        sections[it.firstName + " reports to:"] = it.orgStructure.reportTo
    }
    if (!it.orgStructure.reportFrom.isNullOrEmpty()) {
        sections["Reports to " + it.firstName + ":"] = it.orgStructure.reportFrom
    }
    // gone receives true only when neither section was added.
    view.findViewById<CButton>(R.id.attendee_organizational_structure_btn).gone(sections.isEmpty())
    view.findViewById<CButton>(R.id.attendee_organizational_structure_btn).onClick {
        // Each click passes whether the container is visible right now, so repeated clicks keep
        // flipping its state.
        view.findViewById<FrameLayout>(R.id.attendee_organizational_structure_container).gone(
            view.findViewById<FrameLayout>(R.id.attendee_organizational_structure_container).visibility == View.VISIBLE
        )
    }
    orgStructureAdapter.setData(sections)
}

fun MyProfileFragment.setList(view: View) : OrgStructureAdapter{
    //设置组织结构 RecyclerView
    val orgStructureAdapter = OrgStructureAdapter()
    val linearLayoutManager = StickyLayoutManager(
        context,
        object : StickyHeaderHandler {
            // Returns the adapter's own mEntities, so the sticky-header layout manager looks up
            // headers in the same list the adapter draws.
            override fun getAdapterData(): ArrayList<Any> {
                return orgStructureAdapter.mEntities
            }
        }
    )
    view.findViewById<RecyclerView>(R.id.attendee_organizational_structure).layoutManager = linearLayoutManager
    view.findViewById<RecyclerView>(R.id.attendee_organizational_structure).adapter = orgStructureAdapter
    return orgStructureAdapter
}
