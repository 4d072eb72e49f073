package com.ixrodex.spaces.book.participants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.attendees.source.remote.AttendeeApi
import com.melvetix.common.base.BasicFragment
import com.melvetix.resolver.contacts.ContactEntity
import com.ixrodex.spaces.source.entites.AttendeeEntity as SpacesAttendeeEntity

/**
 * Participant search: the attendee directory by keyword, page by page, after the phone contacts
 * that match. An attendee with no directory id (a contact) is keyed by its e-mail.
 */
class ParticipantsVM : ViewModel() {
    val isLoading = MutableLiveData(false)
    val mKeywords = MutableLiveData<CharSequence>("")
    var mContactEntities: ArrayList<AttendeeEntity> = arrayListOf()
    val mSelectedParticipants = MutableLiveData<ArrayList<AttendeeEntity>>(arrayListOf())
    val mParticipantEntities = MutableLiveData<ArrayList<AttendeeEntity>>(arrayListOf())

    private val mApi = AttendeeApi()
    private var mIndex = 0
    // The event's reply of each attendee (by e-mail), kept across the round trip.
    private val mStatuses = HashMap<String, String>()

    /** One attendee per contact that has an e-mail. */
    fun contactToUserAttendees(contacts: List<ContactEntity>?): ArrayList<AttendeeEntity> =
        contacts.orEmpty().filter { it.emails.isNotEmpty() }.mapTo(arrayListOf()) {
            AttendeeEntity().apply {
                email = it.emails[0].email
                id = email
                name = it.profile.name.ifEmpty { email }
                image = it.profile.photo_thumb_uri
            }
        }

    fun toUserAttendees(attendees: ArrayList<SpacesAttendeeEntity>): List<AttendeeEntity> =
        attendees.map {
            mStatuses[it.email] = it.status
            AttendeeEntity().apply {
                id = it.attendeeId.ifEmpty { it.email }
                name = it.name
                email = it.email
                image = it.photo ?: ""
            }
        }

    fun toSpacesAttendees(attendees: List<AttendeeEntity>): List<SpacesAttendeeEntity> =
        attendees.map {
            SpacesAttendeeEntity().apply {
                attendeeId = if (it.id == it.email) "" else it.id
                name = it.name
                email = it.email
                photo = it.image
                status = mStatuses[it.email] ?: ""
            }
        }

    /**
     * refresh loads the first page (with the matching contacts first), else the next one. func gets
     * whether the page loaded; onNoMoreData runs when a page comes back short.
     */
    fun getAttendees(refresh: Boolean, func: (Boolean) -> Unit = {}, onNoMoreData: () -> Unit = {}) {
        val keyword = mKeywords.value?.toString()?.trim() ?: ""
        val index = if (refresh) 0 else mIndex + 1
        if (refresh) isLoading.value = true
        mApi.getAttendees(index, keyword = keyword)
            .doFinally { if (refresh) isLoading.value = false }
            .subscribe({ page ->
                mIndex = index
                val list = if (refresh) {
                    mContactEntities.filterTo(arrayListOf()) {
                        it.name.contains(keyword, true) || it.email.contains(keyword, true)
                    }
                } else {
                    ArrayList(mParticipantEntities.value ?: arrayListOf())
                }
                page.list.filterTo(list) { p -> list.none { it.email.equals(p.email, true) } }
                mParticipantEntities.value = list
                func(true)
                if (page.list.size < PAGE_SIZE) onNoMoreData()
            }, {
                it.printStackTrace()
                func(false)
            })
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun factory(owner: BasicFragment) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ParticipantsVM() as T
        }
    }
}
