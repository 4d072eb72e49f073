/*
 * Loads desk availability for the fixed time window start to end and publishes a keyword-filtered
 * list through mEntities. notifyChangeData keeps only desk placemarks, asks the desks API for
 * their free/busy data, stores the reply in mSource and reapplies the last keyword. realFilter
 * records its keyword so later reloads keep the same filter, while clear empties only the visible
 * list and leaves mSource as it was.
 */
package com.ixrodex.spaces.find.available.desks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.map.entity.Placemark
import com.ixrodex.map.entity.isDesk
import com.ixrodex.spaces.find.available.basic.BasicAvailableVM
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.calendar.entity.SeatsAvailableEntity
import com.melvetix.common.base.BasicFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class DesksAvailableVM(
    private val start: Long,
    private val end: Long,
) : BasicAvailableVM() {

    companion object {

        /**
         * The returned factory ignores modelClass, so the unchecked cast only succeeds when
         * DesksAvailableVM itself is requested.
         */
        fun factory(
            mStartTime: Long,
            mEndTime: Long
        ): ViewModelProvider.NewInstanceFactory {

            return object :ViewModelProvider.NewInstanceFactory() {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DesksAvailableVM(mStartTime, mEndTime) as T
                }
            }

        }

    }

    var mSource: List<SeatsAvailableEntity> = ArrayList()

    var mKeywords = ""
    val mEntities = MutableLiveData<List<SeatsAvailableEntity>>().apply { value = ArrayList() }

    override fun notifyChangeData(fragment: BasicFragment, placemarks: List<Placemark>): Single<out List<*>> = Single.just(
        placemarks.filter(Placemark::isDesk)
    ).flatMap { desks -> SpacesApi.desks.freeBusy(desks.map{it.id}, start, end) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
            mSource = it
            realFilter(mKeywords)
        }

    override fun realFilter(filter: String) {
        mKeywords = filter
        // contains is case-sensitive, and an empty filter matches every name.
        mEntities.value = mSource.filter { it.name.contains(filter) }
    }

    override fun clear() {
        mEntities.value = ArrayList()
    }

    override fun nearbyQuery(): String = "desk"

}
