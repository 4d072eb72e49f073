/*
 * Lets the user pick the participants for an event, mixing contacts found on the device with a
 * paged attendee search run by ParticipantsVM. After the contacts query ends, whether it succeeds
 * or fails, the fragment reads the event from its arguments and fills the selection from the
 * event's attendees. It then wires the search box, load-more paging and two lists: search results
 * and the current selection. The selection lives in vm.mSelectedParticipants, both adapters follow
 * it, and each newly added attendee starts a free/busy query for the event's time span. Confirming
 * hands the selection back as a fragment result and closes the screen.
 */
package com.ixrodex.spaces.book.participants

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.attendees.ui.list.AttendeesAdapter
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.AttendeeFreeBusy
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.utils.ext.throwWhenDebug
import com.ixrodex.utils.subscribePlus
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.bind2LiveData
import com.melvetix.common.ext.isNullOrEmpty
import com.melvetix.common.ext.notifyChanged
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toArrayList
import com.melvetix.resolver.ContactsResolver
import com.melvetix.resolver.contacts.ContactEntity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.spaces_participants_fragment.view.*

class ParticipantsSelectorFragment : BasicFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.spaces_participants_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both branches call init, so the screen is still built when the contacts query fails,
        // just with null contacts.
        ContactsResolver.queryContacts(this)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<List<ContactEntity>>(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({
                init(it, view)
            }, {
                init(null, view)
            })
    }


    private fun init(contacts: List<ContactEntity>?, view: View) {
        // instance() stores the event under EVENT_ENTITY, and the router path key is checked as a
        // second choice.
        val event = arguments?.getParcelable<EventEntity>(EVENT_ENTITY) ?: arguments?.getParcelable(SimpleRouter.P_PARTICIPANTS_SELECTOR.path)
        // With no event, debug builds throw and other builds close the screen.
        if (event == null) {
            "Please check your logic, event can not be null".throwWhenDebug()
            pop()
            return
        }
        // The view model is scoped to this fragment, so when the view is rebuilt, init gets the
        // same selection back.
        val vm =
            ViewModelProviders.of(this, ParticipantsVM.factory(this)).get(ParticipantsVM::class.java)
        if (!contacts.isNullOrEmpty()) {
            vm.mContactEntities = vm.contactToUserAttendees(contacts)
        }

        // The selection is filled only when it is empty, so picks made before the view was rebuilt
        // are not overwritten. addAll changes the held list in place without setting a new value,
        // which is why notifyChanged follows it.
        if (vm.mSelectedParticipants.isNullOrEmpty()) {
            vm.mSelectedParticipants.value?.addAll(vm.toUserAttendees(event.attendees))
            vm.mSelectedParticipants.notifyChanged()
        }
        binder(view, vm, event)
    }

    private fun binder(view: View, vm: ParticipantsVM, event: EventEntity) {
        vm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading(false)
            } else {
                closeLoading()
            }
        }
        view.participants_selector_keyword.bind2LiveData(vm.mKeywords)
        // The search key reloads with true, like the first load, while load-more passes false.
        view.participants_selector_keyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                vm.getAttendees(true, onNoMoreData = {
                    view.participants_selector_refresh.finishLoadMoreWithNoMoreData()
                })
                hideSoftInput()
                true
            } else {
                false
            }
        }

        // func passes the view model's outcome to finishLoadMore, and onNoMoreData ends paging for
        // good.
        view.participants_selector_refresh.setOnLoadMoreListener { refreshLayout ->
            vm.getAttendees(
                false,
                func = { refreshLayout.finishLoadMore(it) },
                onNoMoreData = { refreshLayout.finishLoadMoreWithNoMoreData() })

        }

        // This is the first fetch, run once all the listeners above are set.
        vm.getAttendees(true, onNoMoreData = {
            view.participants_selector_refresh.finishLoadMoreWithNoMoreData()
        })


        val attendLLM = LinearLayoutManager(context)
        attendLLM.orientation = LinearLayoutManager.VERTICAL
        view.participants_selector_attendees.layoutManager = attendLLM

        // The adapter starts with no rows and a copy of the current selection, not the view
        // model's own list.
        val adapter = AttendeesAdapter(
            ArrayList(), (vm.mSelectedParticipants.value ?: ArrayList()).toArrayList()
        )
        view.participants_selector_attendees.adapter = adapter
        vm.mParticipantEntities.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }


        val selectedLLM = LinearLayoutManager(context)
        selectedLLM.orientation = LinearLayoutManager.VERTICAL
        view.spaces_participants_selector_selected.layoutManager = selectedLLM
        val selectedAdapter = ParticipantsSelectedAdapter()
        view.spaces_participants_selector_selected.adapter = selectedAdapter
        // Removal matches by id, not by equality, and an id that is not in the list changes
        // nothing. The re-emit below then refreshes both adapters.
        selectedAdapter.onDeleteClick = { _, entity ->
            vm.mSelectedParticipants.value?.run {
                val target = find { it.id == entity.id }
                target?.run {
                    remove(target)
                }
            }
            vm.mSelectedParticipants.notifyChanged()
        }
        // The attendee adapter gets its own copy, so it never holds the view model's list itself.
        vm.mSelectedParticipants.observe(viewLifecycleOwner) {
            selectedAdapter.setData(it)
            adapter.setSelected(ArrayList(it))
        }


        // Only attendees that were not already selected are sent for free/busy. For example, going
        // from {A, B} to {A, B, C} queries only C. Deselecting leaves the list empty, and then no
        // request is sent.
        adapter.onSelectedChanged = {
            val selected = vm.mSelectedParticipants.value ?: ArrayList()
            val changed = ArrayList(it)
            changed.removeAll(selected)
            vm.mSelectedParticipants.value = ArrayList(it)
            SpacesApi.attendeeFreeBusy(
                changed.map { it.email },
                event.startTime,
                event.endTime
            )
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<ArrayList<AttendeeFreeBusy>>(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribePlus {
                    // The map is keyed by attendee id. If the response has fewer items than
                    // requested, the rest map to null. An empty response still passes an empty map
                    // to addFreeBusy.
                    val pair = HashMap<String, AttendeeFreeBusy?>()
                    if (!it.isNullOrEmpty()) {
                        // results come back in the order of the requested attendees
                        changed.forEachIndexed { index, attendeeEntity ->
                            pair[attendeeEntity.id] = it.getOrNull(index)
                        }
                    }
                    selectedAdapter.addFreeBusy(pair)
                }
        }
        // The selection goes back as RESULT_OK under RESULT_PARTICIPANTS, and a null selection
        // sends an empty list.
        view.spaces_participants_selector_confirm.onClick {
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                RESULT_PARTICIPANTS,
                vm.toSpacesAttendees(vm.mSelectedParticipants.value ?: ArrayList()).toArrayList()
            )
            setFragmentResult(Activity.RESULT_OK, bundle)
            pop()
        }
    }

    companion object {
        const val RESULT_PARTICIPANTS = "RESULT_PARTICIPANTS"
        private const val EVENT_ENTITY = "EVENT_ENTITY"
        /**
         * Puts the event into the arguments under the same key that init reads first.
         */
        fun instance(entity: EventEntity): ParticipantsSelectorFragment {
            return ParticipantsSelectorFragment().apply {
                arguments = bundleOf(EVENT_ENTITY to entity)
            }
        }
    }


}
