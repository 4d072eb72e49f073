/*
 * Fragment that inflates the meeting stream layout and shows a toast when its title area is
 * tapped.
 */
package com.ixrodex.overview.meeting.stream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixrodex.R
import com.melvetix.common.base.BasicFragment

class OMStreamFragment : BasicFragment() {

	companion object {
		/**
		 * Builds the fragment with an empty arguments Bundle.
		 */
		fun instance(): OMStreamFragment {
			val fragment = OMStreamFragment()
			val bundle = Bundle()
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Passing false leaves it to the fragment system to add the returned view to the
		// container.
		return inflater.inflate(R.layout.overview_meeting_stream_fragment, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<ConstraintLayout>(R.id.activity_stream_title).setOnClickListener {
			toast("asdfsadfa")
		}

	}
}
