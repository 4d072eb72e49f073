package com.ixrodex.attendees.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.attendees.source.remote.AttendeeApi
import com.ixrodex.attendees.ui.recruiter_student.RecruiterRateNoteManager
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/** One attendee's card: avatar, name, title and company, bio; for a recruiter, the rating and notes. */
class AttendeeFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.attendee_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AttendeeApi().getAttendee(arguments?.getString(ATTENDEE_ID) ?: "")
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))).subscribe({
            view.findViewById<AvatarView>(R.id.attendee_avatar).bindAvatar(it)
            view.findViewById<TextView>(R.id.attendee_name).text = it.name
            view.findViewById<TextView>(R.id.attendee_title).text = listOf(it.title, it.company).filter { s -> s.isNotEmpty() }.joinToString(", ")
            view.findViewById<TextView>(R.id.attendee_bio).text = it.bio
            // Recruiters rate the attendee and keep notes (shown in recruiter mode only).
            RecruiterRateNoteManager(view.findViewById(R.id.attendee_recruiter), it.id, AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
                .updateView(it.ranking, it.notes)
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
