/*
 * Binds a person search result into a row with avatar and name, and wires a row click plus a find
 * button that opens the map at the person's placemark. gone is passed whether placemarkId is
 * empty.
 */
package com.ixrodex.universal.binder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate

class USPeopleVH(
    val view: View
) : USBasicVH(view) {
    companion object {
        fun create(parent: ViewGroup): USPeopleVH {
            val view = parent.inflate(R.layout.universal_search_people_item, false)
            return USPeopleVH(view)
        }
    }

    override fun onBind(item: UniversalSearchData) {
        val entity = item.entity
        if (entity !is UniversalSearchItem) {
            return
        }

        // The title is split on single spaces, and its first and last words feed the avatar: "Ada
        // Lee" gives Ada and Lee, a one-word title uses that word for both, and an empty title
        // gives two empty names.
        val names = entity.title.split(" ")
        val firstName = names.firstOrNull() ?: ""
        val lastName = names.lastOrNull() ?: ""

        view.findViewById<AvatarView>(R.id.universal_search_people_avatar).bindAvatar(firstName, lastName, entity.image)
        view.findViewById<TextView>(R.id.universal_search_people_name).text = entity.title
        view.context.let {
            // The return leaves onBind, so with a context that is not a BasicActivity neither
            // listener is set.
            if (it !is BasicActivity) {
                return
            }
            view.setOnClickListener(onBindClickListener(it, entity))
            val placemarkId = entity.placemarkId
            view.findViewById<LinearLayout>(R.id.universal_search_people_find).gone((placemarkId.isEmpty()))
            view.findViewById<LinearLayout>(R.id.universal_search_people_find).setOnClickListener { _ ->
                ValroNor.map().toRoom(it, placemarkId, false)
            }
        }
    }
}
