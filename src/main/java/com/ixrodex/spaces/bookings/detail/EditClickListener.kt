/*
 * Handles the edit action on a booking's detail screen. If the user is the organizer and the
 * fragment's activity is a BasicActivity, it opens BookFragment for the event. When that booking
 * completes, the detail screen is popped. In every other case it shows an "uneditable" dialog, and
 * confirming that dialog routes to the organizer's attendee details.
 */
package com.ixrodex.spaces.bookings.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.book.rooms.BookFragment
import com.ixrodex.spaces.source.entites.EventEntity
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.onCancel
import com.melvetix.common.onOK
import com.melvetix.common.safeShow

internal class EditClickListener(
    private val fragment: RoomDetailFragment,
    private val entity: EventEntity,
    private val isOrganizer: Boolean,
    private val contextView: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        CxMetrics.tracking(113, entity.summary)
        // A user who is not the organizer gets the dialog, and so does any activity that is not a
        // BasicActivity, even for an organizer.
        if (fragment.lifecycleActivity !is BasicActivity || !isOrganizer) {
            // Not editable here: offer to open the organizer's attendee details instead
            AlertDialog
                .Builder(contextView.context)
                .setMessage(R.string.spaces_calendar_uneditable)
                .onOK {
                    // If the view's context is not a BasicActivity, pressing OK does nothing.
                    val activity = contextView.context as? BasicActivity ?: return@onOK
                    SimpleRouter.P_ATTENDEES_DETAIL.start(
                        activity,
                        bundle = Bundle().apply {
                            // The organizer's attendee id is stored under the route's own path
                            // string as the bundle key.
                            putString(
                                SimpleRouter.P_ATTENDEES_DETAIL.path,
                                entity.organizer.attendeeId
                            )
                        }
                    )
                }
                .onCancel()
                .safeShow(fragment)
            return
        }
        val bookFragment = BookFragment.instance(true, entity)
        // The result callback is registered before the fragment starts, so a completed booking
        // also pops this detail screen.
        bookFragment.onBookedResult {
            fragment.pop()
        }
        fragment.start(bookFragment)
    }
}
