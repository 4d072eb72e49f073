/*
 * Loads free desks or rooms for a fixed time window and minimum capacity, and exposes a
 * keyword-filtered list as LiveData. notifyChangeData keeps only placemarks of the wanted kind and
 * asks the matching API for free/busy data. It then drops entries that are too small or busy,
 * stores the non-error rest in mSource on the main thread, and reapplies the last keyword.
 * realFilter records the keyword so later loads reuse it, and clear empties the shown list but
 * leaves mSource as it is.
 */
package com.ixrodex.spaces.find.available.rooms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.map.entity.Placemark
import com.ixrodex.map.entity.isDesk
import com.ixrodex.map.entity.isRoom
import com.ixrodex.spaces.find.available.basic.BasicAvailableVM
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.RoomEntity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.toNumber
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class RoomsAvailableVM(private val start: Long, private val end: Long, private val mCapacity: Int, private val isDesks: Boolean): BasicAvailableVM() {

    var mSource: List<RoomEntity> = arrayListOf()
    var mKeywords = ""

    val mEntities = MutableLiveData<List<RoomEntity>>()

    override fun nearbyQuery() = if (isDesks) "desk" else "conference_room"

    override fun notifyChangeData(fragment: BasicFragment, placemarks: List<Placemark>): Single<out List<*>> {
        return placemarks.filter { if (isDesks) it.isDesk() else it.isRoom() }.let { entities ->
            Single.just(entities).flatMap {
                if (isDesks) {
                    // Only the first placemark's map is sent; with no placemarks an empty string
                    // goes instead.
                    SpacesApi.desks2.freeBusy(it.firstOrNull()?.map ?: "", start, end)
                } else {
                    SpacesApi.rooms.freeBusy(start, end, it.map { entity -> entity.id })
                }
            }
        }.map {
            // Keeps an entry only if its capacity reaches mCapacity and its busy_time is empty;
            // with mCapacity 4, a capacity-6 entry that has one busy slot is dropped.
            it.filter { entity -> entity.capacity.toNumber() >= mCapacity && entity.busy_time.isEmpty() }
        }.observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
            mSource = it.filter { entity -> !entity.isError }
            realFilter(mKeywords)
        }
    }

    override fun realFilter(filter: String) {
        mKeywords = filter
        // Case-sensitive match; an empty filter keeps every entry.
        mEntities.value = mSource.filter { it.resourceName.contains(filter) }
    }

    override fun clear() {
        mEntities.value = arrayListOf()
    }

    companion object {

        fun factory(mStartTime: Long, mEndTime: Long, mCapacity: Int, isDesks: Boolean): ViewModelProvider.NewInstanceFactory {
            return object : ViewModelProvider.NewInstanceFactory() {
                /**
                 * The cast is unchecked, so this works only when the requested class is
                 * RoomsAvailableVM.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RoomsAvailableVM(mStartTime, mEndTime, mCapacity, isDesks) as T
                }
            }
        }
    }
}
