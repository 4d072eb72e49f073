package com.ixrodex.universal.binder

import android.os.Bundle
import android.view.View
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.ixrodex.universal.source.remote.UniversalSearchType
import com.melvetix.common.base.BasicActivity

/** Sections show in the order the types are declared: people, rooms, desks, news... */
val updateEntitiesComparator = Comparator<UniversalSearchType> { a, b -> a.ordinal - b.ordinal }

/** Opens the attendee named by the "attendeeId" of the item's action. */
fun onBindClickListener(activity: BasicActivity, entity: UniversalSearchItem) = View.OnClickListener {
    val attendeeId = SimpleRouter.analysisUri(entity.action)["attendeeId"] as String?
    SimpleRouter.P_ATTENDEES_DETAIL.start(activity, bundle = Bundle().apply {
        putString(SimpleRouter.P_ATTENDEES_DETAIL.path, attendeeId.orEmpty())
    })
}
