package com.ixrodex.universal

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Observer
import com.ixrodex.universal.source.entities.UniversalSearchEntity
import com.ixrodex.universal.source.remote.UniversalSearchApi
import com.ixrodex.universal.source.remote.UniversalSearchType
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Searches every section for the typed text; each section fills mResultData as its first page arrives.
 */
class UniversalSearchVM(owner: LifecycleOwner) {
    val mUniversalSearchContent = MutableLiveData<String>()

    /** Section type -> UniversalSearchEntity, or Pair(total, placemarks) for ROOMS and DESKS. */
    val mResultData = ObservableField<HashMap<UniversalSearchType, Any>>()

    private val mIndexes = HashMap<UniversalSearchType, Int>()
    private val mRequests = CompositeDisposable()

    init {
        mUniversalSearchContent.observe(owner, Observer { search(it.trim()) })
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyed() {
                mRequests.dispose()
            }
        })
    }

    private fun search(keyword: String) {
        mRequests.clear()
        mIndexes.clear()
        mResultData.set(HashMap())
        if (keyword.isEmpty()) return
        SECTIONS.forEach { type ->
            mRequests.add(page(type, keyword, 1).subscribe({ put(type, it, 1) }, { it.printStackTrace() }))
        }
    }

    /** Appends the next page of type's section; onDone runs when the request ends either way. */
    fun loadMore(type: UniversalSearchType, onDone: () -> Unit) {
        val index = (mIndexes[type] ?: 1) + 1
        mRequests.add(page(type, mUniversalSearchContent.value?.trim().orEmpty(), index)
            .doFinally(onDone)
            .subscribe({ put(type, append(mResultData.get()?.get(type), it, index), index) }, { it.printStackTrace() }))
    }

    /** A new map each time, so mResultData tells its callbacks. */
    private fun put(type: UniversalSearchType, section: Any, index: Int) {
        mIndexes[type] = index
        mResultData.set(HashMap(mResultData.get() ?: hashMapOf()).apply { put(type, section) })
    }

    private fun page(type: UniversalSearchType, keyword: String, index: Int): Single<out Any> =
        if (type == UniversalSearchType.ROOMS || type == UniversalSearchType.DESKS) {
            UniversalSearchApi.universalMarks(type, keyword, index, PAGE_SIZE)
        } else {
            UniversalSearchApi.universalSearch(type, keyword, index, PAGE_SIZE)
        }

    private fun append(old: Any?, page: Any, index: Int): Any = when {
        old is UniversalSearchEntity && page is UniversalSearchEntity ->
            page.copy(list = ArrayList(old.list).apply { addAll(page.list) })
        // universalMarks counts only what is left from this page on, so the total adds the pages before it
        old is Pair<*, *> && page is Pair<*, *> ->
            Pair((index - 1) * PAGE_SIZE + page.first as Int, ArrayList(old.second as List<*>).apply { addAll(page.second as List<*>) })
        else -> page
    }

    companion object {
        private const val PAGE_SIZE = 5

        private val SECTIONS = listOf(
            UniversalSearchType.PEOPLE, UniversalSearchType.ROOMS, UniversalSearchType.DESKS, UniversalSearchType.NEWS,
            UniversalSearchType.COVEO, UniversalSearchType.AMENITIES, UniversalSearchType.NOTIFICATION
        )
    }
}
