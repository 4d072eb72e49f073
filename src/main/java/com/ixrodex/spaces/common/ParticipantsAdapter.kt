/*
 * Shows a list of attendees in a RecyclerView, each row with an avatar built from the name, the
 * full name and a status icon. setData swaps in a list and redraws. Tapping a row with a non-empty
 * attendeeId opens the attendee detail page with that id. The remove button's visibility follows
 * isEditable, and tapping it deletes the row's entity from the same list and redraws.
 */
package com.ixrodex.spaces.common

import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.source.entites.AttendeeEntity
import com.ixrodex.utils.ext.visible
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import kotlinx.android.synthetic.main.spaces_bookings_attendee_item.view.*

/**
 * 参与人Adapter
 * @property isEditable Boolean
 * @property entities ArrayList<AttendeeEntity>
 */
class ParticipantsAdapter(val isEditable: Boolean = false) :
    RecyclerView.Adapter<ParticipantsAdapter.AttendeesViewHolder>() {
    // Holds the list passed to setData by reference, so removals made by the remove button also
    // change the caller's list.
    var entities = arrayListOf<AttendeeEntity>()
    fun setData(entities: ArrayList<AttendeeEntity>) {
        this.entities = entities
        notifyDataSetChanged()
    }

    override fun getItemCount() = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeesViewHolder =
        AttendeesViewHolder(parent.inflate(R.layout.spaces_bookings_attendee_item, false))

    override fun onBindViewHolder(holder: AttendeesViewHolder, position: Int) {
        holder.onBind(entities[position])
    }

    inner class AttendeesViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        fun onBind(entity: AttendeeEntity) {
            // Splits on single spaces: "Ann Lee Smith" gives first "Ann" and last "Smith"; a
            // one-word name gives that word for both, and an empty name gives empty strings.
            val names = entity.name.split(" ")
            val firstName = names.firstOrNull() ?: ""
            val lastName = names.lastOrNull() ?: ""
            val avatarView = view.spaces_bookings_attendee_avatar
            avatarView.bindAvatar(firstName, lastName, entity.photo)
            view.spaces_bookings_attendee_name.text = entity.name
            view.setOnClickListener {
                if (entity.attendeeId.isEmpty()) {
                    return@setOnClickListener
                }
                SimpleRouter.P_ATTENDEES_DETAIL.start(
                    view.context as BasicActivity,
                    bundle = bundleOf(SimpleRouter.P_ATTENDEES_DETAIL.path to entity.attendeeId)
                )
            }
            // The icon's visibility follows whether the status is accepted or declined; for any
            // other status the else branch below still picks the declined drawable.
            view.spaces_bookings_attendee_status.visible(entity.status == "accepted" || entity.status == "declined")
            view.spaces_bookings_attendee_status.setImageResource(
                if (entity.status == "accepted") {
                    R.drawable.spaces_bookings_attendees_accepted
                } else {
                    R.drawable.spaces_bookings_attendees_declined
                }
            )
            view.spaces_bookings_attendee_remove.gone(!isEditable)
            view.spaces_bookings_attendee_remove.onClick {
                entities.remove(entity)
                notifyDataSetChanged()
            }
        }
    }
}
