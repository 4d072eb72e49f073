package com.ixrodex.spaces.bookings.home.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.R
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.SeatsEventEntity
import com.ixrodex.widget.NestedRecyclerView
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The desk bookings page (desk service v1): lists the reserved seats overlapping the selected day
 * and cancels a reservation.
 */
class BookingsDesksFragment : BasicFragment(), IBookings {
    companion object {
        fun instance() = BookingsDesksFragment().apply { arguments = Bundle() }
    }

    private val mAdapter by lazy { BookingsDesksAdapter() }
    private var mSource: List<SeatsEventEntity> = listOf()
    private var mStart = 0L
    private var mEnd = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_bookings_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.spaces_bookings_list_empty).setText(R.string.spaces_booking_no_desk)
        view.findViewById<NestedRecyclerView>(R.id.spaces_calendar_list_container).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.onCancelClick { entity ->
            CXDialog(basicActivity)
                .message(R.string.spaces_confirm_end_reservation)
                .onCancel()
                .onOK {
                    dismiss()
                    SpacesApi.desks.deleteEvent(entity.reservation_id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { showLoading(false) }
                        .doFinally { closeLoading() }
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                        .subscribe({
                            if (it) {
                                mSource = mSource.filterNot { seat -> seat.reservation_id == entity.reservation_id }
                                display()
                            }
                        }, { error ->
                            error.printStackTrace()
                            context?.let { Toast.makeText(it, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show() }
                        })
                }
                .show()
        }
        display()
    }

    override fun notifyChangeData(refresh: Boolean, start: Long, end: Long): Single<Boolean> {
        mStart = start
        mEnd = end
        return (if (refresh) SpacesApi.desks.listEvent() else Single.just(mSource))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                mSource = it
                display()
            }
            .map { true }
    }

    private fun display() {
        val view = view ?: return
        val shown = mSource.filter {
            val start = it.start2ZonedDateTime()?.toEpochMilli() ?: return@filter false
            val end = it.end2ZonedDateTime()?.toEpochMilli() ?: return@filter false
            end > mStart && start < mEnd
        }.toMutableList()
        view.findViewById<NestedRecyclerView>(R.id.spaces_calendar_list_container).gone(shown.isEmpty())
        view.findViewById<TextView>(R.id.spaces_bookings_list_empty).gone(shown.isNotEmpty())
        mAdapter.setData(shown)
    }
}
