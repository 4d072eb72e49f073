package com.ixrodex.attendees.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.attendees.source.remote.AttendeeApi
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicFragment

/** One attendee's card: avatar, name, title and company, bio. */
class AttendeeFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.attendee_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AttendeeApi().getAttendee(arguments?.getString(ATTENDEE_ID) ?: "").subscribe({
            view.findViewById<AvatarView>(R.id.attendee_avatar).bindAvatar(it)
            view.findViewById<TextView>(R.id.attendee_name).text = it.name
            view.findViewById<TextView>(R.id.attendee_title).text = listOf(it.title, it.company).filter { s -> s.isNotEmpty() }.joinToString(", ")
            view.findViewById<TextView>(R.id.attendee_bio).text = it.bio
        }, { it.printStackTrace() })
    }

    companion object {
        /** The route's bundle key, so SimpleRouter.P_ATTENDEES_DETAIL opens the same page. */
        private const val ATTENDEE_ID = "p_attendees_detail"

        fun instance(id: String) = AttendeeFragment().apply {
            arguments = Bundle().apply { putString(ATTENDEE_ID, id) }
        }
    }
}
