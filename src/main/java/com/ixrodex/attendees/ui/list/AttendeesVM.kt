package com.ixrodex.attendees.ui.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.attendees.source.entities.AttendeesVo
import com.ixrodex.attendees.source.remote.AttendeeApi
import io.reactivex.Single

/** Attendee list state: company and tag filters (index 0 = "All"), keywords and the loaded pages. */
class AttendeesVM(private val mode: AttendeesMode) : ViewModel() {
    val isLoading = MutableLiveData(false)
    val mAttendees = MutableLiveData<ArrayList<AttendeeEntity>>(arrayListOf())
    val mCompanies = MutableLiveData<ArrayList<String>>()
    val mSelectedCompanyIndex = MutableLiveData(0)
    val mTags = MutableLiveData<ArrayList<String>>()
    val mSelectedTagIndex = MutableLiveData(0)
    val mKeywords = MutableLiveData("")

    private val mApi = AttendeeApi()
    private var mIndex = 0
    private var mGeneration = 0

    /** Reloads the filters once, then the first page. */
    fun refresh(onDone: (Boolean) -> Unit = {}) {
        if (mCompanies.value == null) {
            mApi.getCompanies().subscribe({ mCompanies.value = arrayListOf("All").apply { addAll(it) } }, { it.printStackTrace() })
            mApi.getTags().subscribe({ mTags.value = arrayListOf("All").apply { addAll(it) } }, { it.printStackTrace() })
        }
        mIndex = 0
        mGeneration++
        isLoading.value = true
        page(0).doFinally { isLoading.value = false }
            .subscribe({
                mAttendees.value = it.list
                onDone(true)
            }, {
                it.printStackTrace()
                onDone(false)
            })
    }

    /** Appends the next page; emits that page (empty at the end). */
    fun applyAttendeesData(): Single<List<AttendeeEntity>> {
        val generation = mGeneration
        val index = mIndex
        return page(index + 1).map {
            if (generation == mGeneration && index == mIndex) {
                mIndex++
                mAttendees.value = ArrayList(mAttendees.value ?: arrayListOf()).apply { addAll(it.list) }
            }
            it.list
        }
    }

    private fun page(index: Int): Single<AttendeesVo> {
        val company = selected(mCompanies.value, mSelectedCompanyIndex.value)
        val tag = selected(mTags.value, mSelectedTagIndex.value)
        val keyword = mKeywords.value ?: ""
        return when (mode) {
            AttendeesMode.All -> mApi.getAttendees(index, company, keyword, tag)
            AttendeesMode.Following -> mApi.getFollowing(index, company, keyword, tag)
            AttendeesMode.Connecting -> mApi.getConnecting(index, company, keyword, tag)
            AttendeesMode.ConnectingMe -> mApi.getConnectingMe(index, company, keyword, tag)
        }
    }

    private fun selected(list: List<String>?, index: Int?): String =
        if (list == null || index == null || index <= 0 || index >= list.size) "" else list[index]

    companion object {
        fun factory(owner: Fragment, mode: AttendeesMode) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AttendeesVM(mode) as T
        }
    }
}
