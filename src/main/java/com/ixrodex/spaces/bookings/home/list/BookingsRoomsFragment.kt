/*
 * Shows one user's bookings, either meeting rooms or desks, as a horizontally scrolling, snapping
 * list. The booking type arrives as a fragment argument and is given to RoomsVM. RoomsVM fetches
 * events or reuses its cached copy, narrows them by type and time window, and posts the result to
 * mDisplay, which the fragment observes to fill the adapter. Tapping an item loads and opens its
 * details. Cancelling deletes the booking remotely and then removes it from both the cache and the
 * displayed list.
 */
package com.ixrodex.spaces.bookings.home.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.isDesk
import com.ixrodex.widget.NestedRecyclerView
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.max
import com.melvetix.common.ext.min
import com.melvetix.common.ext.toArrayList
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.ZonedDateTime

class BookingsRoomsFragment : BasicFragment(), IBookings {
    companion object {
        private const val BOOKINGS_TYPE = "BOOKINGS_TYPE"
        /**
         * The type is stored as a Serializable argument so it survives fragment recreation;
         * onViewCreated reads it back under the same key.
         */
        fun instance(type: BookingsTypes) = BookingsRoomsFragment().apply {
            arguments = Bundle().apply { putSerializable(BOOKINGS_TYPE, type) }
        }
    }

    enum class BookingsTypes {
        BOOKINGS_MEETING,
        BOOKINGS_DESK
    }

    /**
     * A null type is treated as meetings everywhere below, because each when and comparison only
     * singles out BOOKINGS_DESK.
     */
    class RoomsVM(val mBookingsType: BookingsTypes?) : ViewModel(), IBookings {
        companion object {
            /**
             * The factory is only called when the provider has no existing RoomsVM for this
             * fragment; a retained instance keeps the type it was first created with.
             */
            fun factory(bookingsType: BookingsTypes?) = object : ViewModelProvider.NewInstanceFactory() {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return RoomsVM(bookingsType) as T
                }
            }
        }

        /**
         * Holds the last fetched list before any type or time filtering, so later calls with
         * refresh false can refilter it without a network request.
         */
        var mSource: List<EventEntity> = arrayListOf()
        /**
         * Starts as an empty list so observers and the cancel handler never see a null value
         * before the first load.
         */
        val mDisplay = MutableLiveData<List<EventEntity>>().apply { value = arrayListOf() }

        /**
         * Nothing runs until the returned Single is subscribed. Fetching and filtering may run on
         * whatever thread the upstream source uses, and only the mDisplay update is moved to the
         * main thread.
         */
        override fun notifyChangeData(
            refresh: Boolean,
            start: Long,
            end: Long
        ): Single<Boolean> {
            val map = (if (refresh) {
                when (mBookingsType) {
                    BookingsTypes.BOOKINGS_DESK -> {
                        getDesksData()
                    }
                    else -> {
                        getRoomsData()
                    }
                }
            } else {
                // Without a refresh, the cached unfiltered list is reused, so only the time window
                // and type filters are applied again.
                Single.just(mSource)
            })
                .doOnSuccess {
                    // The raw list is cached before filtering, so a later call with a different
                    // window can still find events that are excluded now.
                    mSource = it
                }
                .map {
                    when (mBookingsType) {
                        BookingsTypes.BOOKINGS_DESK -> filter2Desks(it)
                        else -> filter2Meeting(it)
                    }
                }
                .map {
                    // Filtering happens after the cache step, so mSource always keeps every
                    // fetched event regardless of the window.
                    filterByTimeFrame(it, start, end)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    mDisplay.value = it
                }
                .map { true }
            return map
        }

        /**
         * The range starts at the beginning of today, so events that are already over today are
         * fetched as well and can still fall inside a requested window.
         */
        private fun getRoomsData(): Single<List<EventEntity>> {
            return SpacesApi.rooms
                .getSelectedAccountName()
                .flatMap {
                    // From the start of today up to the end of the seventh day ahead
                    SpacesApi.rooms
                        .listEvents(
                            it,
                            ZonedDateTime.now().min().toEpochMilli(),
                            ZonedDateTime.now().plusDays(7).max().toEpochMilli() - 1
                        )
                }
                .doOnSuccess {
                    // The fetched events are passed to syncEvents as a side effect, and the same
                    // list continues downstream unchanged.
                    SpacesApi.syncEvents(it)
                }
        }

        private fun getDesksData(): Single<List<EventEntity>> {
            return SpacesApi
                .desks2
                .listEvent()
        }

        private fun filter2Desks(events: List<EventEntity>): List<EventEntity> {
            return events
                .filter {
                    // An event counts as a desk booking only by its first room; any further rooms
                    // are ignored.
                    it.rooms.getOrNull(0).isDesk()
                }
        }

        private fun filter2Meeting(events: List<EventEntity>): List<EventEntity> {
            return events
                .filterNot {
                    // Events with no rooms fail the == true check, so they are kept as meetings.
                    it.rooms.getOrNull(0)?.isDesk() == true
                }
        }

        private fun filterByTimeFrame(
            events: List<EventEntity>,
            start: Long,
            end: Long
        ): List<EventEntity> {
            return events
                .filter {
                    // This is an overlap test with strict bounds. With start 11 and end 13, an
                    // event from 10 to 12 is kept, one from 8 to 11 is dropped because its end
                    // equals start, and one from 13 to 14 is dropped because its start equals end.
                    it.endTime > start && it.startTime < end
                }
        }

        /**
         * Details are always fetched through the rooms source, including for desk items. Results
         * are delivered on the main thread so subscribers can open UI directly.
         */
        fun getEvent(eventId: String): Single<EventEntity> {
            return SpacesApi
                .rooms
                .getSelectedAccountName()
                .flatMap {
                    SpacesApi
                        .rooms
                        .getEvent(it, eventId)
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The factory reads mBookingsType on first access, so the type must be assigned in
     * onViewCreated before anything touches mVM.
     */
    internal val mVM by lazy {
        ViewModelProviders.of(
            this,
            RoomsVM.factory(mBookingsType)
        )[RoomsVM::class.java]
    }
    private val mAdapter by lazy { BookingsRoomsAdapter() }
    private var mBookingsType: BookingsTypes? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.spaces_bookings_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before mVM is first used, which happens in the mDisplay observer further
        // below.
        mBookingsType = arguments?.get(BOOKINGS_TYPE) as BookingsTypes?

        val linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        view.findViewById<NestedRecyclerView>(R.id.spaces_calendar_list_container).apply {
            layoutManager = linearLayoutManager
        }

        // The snap helper aligns the item nearest the centre once horizontal scrolling settles.
        LinearSnapHelper().attachToRecyclerView(view.findViewById<NestedRecyclerView>(R.id.spaces_calendar_list_container))

        // Loading is shown when the fetch is subscribed and closed in doFinally, so it also closes
        // on error. Errors are only printed.
        mAdapter.setOnItemClick { _, entity ->
            mVM
                .getEvent(entity.eventId)
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally {
                    closeLoading()
                }
                .subscribe({
                    SimpleRouter.P_BOOKING_DETAILS.start(
                        basicActivity,
                        bundle = Bundle().apply {
                            putParcelable(SimpleRouter.P_BOOKING_DETAILS.path, it)
                        }
                    )
                }, Throwable::printStackTrace)
        }

        // Cancellation only starts after the user confirms in a dialog. The dialog is dismissed
        // first, then the metric is recorded, then the delete request is sent.
        mAdapter.setOnCancelClick { _, entity ->
            CXDialog(basicActivity)
                .message(R.string.spaces_confirm_end_reservation)
                .onCancel()
                .onOK {
                    dismiss()
                    CxMetrics.Booking.tracking(112, entity.summary, "Cancel")
                    // The account name is fetched on both paths, but only the meeting deletion
                    // uses it; desks are deleted by the first room's reservation_id.
                    SpacesApi
                        .rooms
                        .getSelectedAccountName()
                        .flatMap {
                            // A desk booking is a seat reservation; a meeting is an event of the account's calendar.
                            if (entity.rooms.firstOrNull().isDesk()) SpacesApi
                                .desks2
                                .deleteEvent(entity.rooms.firstOrNull()?.reservation_id.orEmpty())
                            else SpacesApi.rooms.deleteEvent(it, entity.eventId)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            showLoading(false)
                        }
                        .doFinally {
                            closeLoading()
                        }
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                        .subscribe({
                            // Drop the cancelled event from both the cached source and the displayed list
                            val sourceEvents = mVM
                                .mSource
                                .toArrayList()
                            // The lists are copied before editing, and only the first event with a
                            // matching eventId is removed, so duplicates with the same id would
                            // remain.
                            sourceEvents.firstOrNull { it.eventId == entity.eventId }?.let {
                                sourceEvents.remove(it)
                            }
                            val displayedEvents = mVM
                                .mDisplay
                                .value.orEmpty()
                                .toArrayList()
                            displayedEvents
                                .firstOrNull { it.eventId == entity.eventId }
                                ?.let { displayedEvents.remove(it) }
                            // The cache is updated as well as the display, so a later refilter
                            // without refresh does not bring the cancelled event back.
                            mVM.mSource = sourceEvents
                            mVM.mDisplay.value = displayedEvents
                        }, { error ->
                            error.printStackTrace()
                            // Uses context?. because the fragment may be detached by the time the
                            // error arrives; it falls back to toString when there is no localized
                            // message.
                            context?.let { Toast.makeText(it, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show() }
                        })
                }
                .show()
        }

        view.findViewById<NestedRecyclerView>(R.id.spaces_calendar_list_container).apply {
            adapter = mAdapter
        }
        // The list and the empty-state text get opposite flags from the same emptiness check, and
        // the empty message depends on the booking type.
        mVM.mDisplay.observe(viewLifecycleOwner) {
            with(view.findViewById<NestedRecyclerView>(R.id.spaces_calendar_list_container)) {
                gone(it.isEmpty())
            }
            with(view.findViewById<TextView>(R.id.spaces_bookings_list_empty)) {
                gone(it.isNotEmpty())
            }
            if (mBookingsType == BookingsTypes.BOOKINGS_DESK)
                view.findViewById<TextView>(R.id.spaces_bookings_list_empty).setText(R.string.spaces_booking_no_desk)
            else
                view.findViewById<TextView>(R.id.spaces_bookings_list_empty).setText(R.string.spaces_booking_no_meeting)
            mAdapter.setData(it)
        }
    }

    /**
     * Delegates to the ViewModel; the caller owns the subscription to the returned Single.
     */
    override fun notifyChangeData(
        refresh: Boolean,
        start: Long,
        end: Long
    ) = mVM.notifyChangeData(refresh, start, end)
}
