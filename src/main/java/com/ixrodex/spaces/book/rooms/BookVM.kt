package com.ixrodex.spaces.book.rooms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.RoomEntity
import com.ixrodex.spaces.source.entites.ZoomEntity
import com.ixrodex.utils.GlobalHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/** Booking calls of BookFragment; every result arrives on the main thread. */
class BookVM : ViewModel() {

    /** The room's busy slots between start and end (ms), as the server gives them (busy_time in seconds). */
    fun freeBusy(placeMarkId: String, start: Long, end: Long): Single<RoomEntity> =
        SpacesApi.freeBusy(listOf(placeMarkId), (start / 1000).toString(), (end / 1000).toString())
            .map { it.first() }
            .observeOn(AndroidSchedulers.mainThread())

    fun insertEvent(entity: EventEntity): Single<EventEntity> =
        SpacesApi.rooms.getSelectedAccountName()
            .flatMap { SpacesApi.rooms.insertEvent(it, entity) }
            .observeOn(AndroidSchedulers.mainThread())

    fun updateEvent(entity: EventEntity): Single<EventEntity> =
        SpacesApi.rooms.getSelectedAccountName()
            .flatMap { SpacesApi.rooms.updateEvent(it, entity) }
            .observeOn(AndroidSchedulers.mainThread())

    fun insertDesk(seatId: String, start: Long, end: Long): Single<Boolean> =
        SpacesApi.desks2.insertEvent(seatId, start, end)
            .observeOn(AndroidSchedulers.mainThread())

    fun addZoom(title: String, start: Long, end: Long): Single<ZoomEntity> =
        SpacesApi.createZoom(title, start, end, GlobalHelper.user?.useremail ?: "")
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        fun factory() = object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BookVM() as T
        }
    }
}
