package com.ixrodex.spaces.bookings.detail

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.common.ParticipantsAdapter
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.utils.AppTime
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.string
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One booked meeting (route P_BOOKING_DETAILS, the event under the route's path): time, room,
 * organizer and attendees. The organizer may edit or cancel it; others may decline it.
 */
class RoomDetailFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.spaces_bookings_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val entity = arguments?.getParcelable<EventEntity>(SimpleRouter.P_BOOKING_DETAILS.path) ?: run {
            pop(); return
        }
        val room = entity.rooms.getOrNull(0)
        view.findViewById<TextView>(R.id.spaces_bookings_detail_summary).text = entity.summary
        view.findViewById<TextView>(R.id.spaces_bookings_detail_time).text = view.string(
            R.string.spaces_book_time_frame,
            AppTime.format(entity.startTime, "MMMM dd, h:mm a"),
            AppTime.format(entity.endTime, "h:mm a")
        )
        view.findViewById<TextView>(R.id.spaces_bookings_detail_room).text =
            view.string(R.string.spaces_book_room, room?.resourceName ?: "-")
        view.findViewById<TextView>(R.id.spaces_bookings_detail_location).text =
            view.string(R.string.spaces_building_floor, room?.buildingName ?: "-", room?.floorName ?: "-")
        view.findViewById<TextView>(R.id.spaces_bookings_detail_organizer).text = view.string(
            R.string.spaces_detail_organizer, entity.organizer.name.ifEmpty { entity.organizer.email }
        )
        view.findViewById<TextView>(R.id.spaces_bookings_detail_description).text = Html.fromHtml(entity.description)

        val attendees = view.findViewById<RecyclerView>(R.id.spaces_bookings_detail_attendees)
        attendees.layoutManager = LinearLayoutManager(view.context)
        attendees.adapter = ParticipantsAdapter().apply { setData(entity.attendees) }

        val edit = view.findViewById<CButton>(R.id.spaces_bookings_detail_edit)
        val cancel = view.findViewById<CButton>(R.id.spaces_bookings_detail_cancel)
        // The organizer is the signed-in calendar account that created the event.
        SpacesApi.rooms.getSelectedAccountName()
            .map { it.equals(entity.organizer.email, true) }
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { isOrganizer ->
                cancel.setText(if (isOrganizer) R.string.spaces_bookings_cancel else R.string.spaces_detail_decline)
                cancel.setOnClickListener(CancelClickListener(this, isOrganizer, entity))
                edit.setOnClickListener(EditClickListener(this, entity, isOrganizer, view))
            }
    }
}
