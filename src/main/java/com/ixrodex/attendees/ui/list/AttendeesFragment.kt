/*
 * Shows a searchable, filterable list of attendees from AttendeesVM. When it is given a selector
 * list, it also lets the user pick attendees and hands them back to the caller. Mode and selector
 * come from the arguments and are read first, then the view model is created and starts its first
 * refresh. Pickers for company and tag, the search box and the go button all call refresh after
 * changing their inputs. The adapter follows the view model's attendee LiveData, and a confirm
 * button returns the adapter's selection as the fragment result.
 */
package com.ixrodex.attendees.ui.list

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.attendees.ui.detail.AttendeeFragment
import com.ixrodex.databinding.AttendeesFragmentBinding
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.ixrodex.widget.DividerItemDecoration
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.widget.picker.PickerEntity
import com.melvetix.widget.picker.bottom.BottomPickerBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout

class AttendeesFragment : BasicFragment() {
    private var mAttendeesMode: AttendeesMode = AttendeesMode.All
    private var mSelector: ArrayList<AttendeeEntity>? = null

    private lateinit var mBind: AttendeesFragmentBinding
    private lateinit var mAttendeesVM: AttendeesVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the mode key is absent, the nullable cast yields null and the mode falls back to All
        // instead of throwing.
        mAttendeesMode = arguments?.getSerializable(ATTENDEES_MODE) as AttendeesMode? ?: AttendeesMode.All
        // A null selector means plain browsing. Any non-null list, even an empty one, turns on
        // selection mode and is shared with the adapter below.
        mSelector = arguments?.getParcelableArrayList(ATTENDEES_SELECTOR)

        // The factory passes the mode into the view model, which is scoped to this fragment.
        mAttendeesVM = ViewModelProviders.of(this, AttendeesVM.factory(this, mAttendeesMode))[AttendeesVM::class.java]
        mAttendeesVM.isLoading.observe(viewLifecycleOwner, Observer { if (it) showLoading(false) else closeLoading() })
        // Loading starts here, before the binding is inflated, so the first request does not wait
        // for view setup.
        mAttendeesVM.refresh()

        mBind = AttendeesFragmentBinding.inflate(inflater, container, false)
        mBind.lifecycleOwner = this
        mBind.vm = mAttendeesVM
        // The confirm button is only shown when the list is opened as a selector
        mBind.root.findViewById<CButton>(R.id.attendees_selected_button).gone(mSelector == null)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBind.attendeesCompaniesSelector.setOnClickListener {
            // The picker opens on the current company list and index, using an empty list and
            // index 0 while the LiveData has no value yet.
            BottomPickerBuilder(requireContext(), *arrayOf(PickerEntity(mAttendeesVM.mCompanies.value ?: arrayListOf(), mAttendeesVM.mSelectedCompanyIndex.value ?: 0)))
                    .setOnClickDoneListener { dialog, _, selectedIndexs ->
                        mAttendeesVM.mSelectedCompanyIndex.value = selectedIndexs[0]
                        // Setting the index alone does not reload, so refresh is called to apply
                        // the new company filter.
                        mAttendeesVM.refresh()
                        dialog.dismiss()
                    }
                    .build()
                    .show()
        }
        mBind.attendeesTagsSelector.setOnClickListener {
            BottomPickerBuilder(requireContext(), *arrayOf(PickerEntity(mAttendeesVM.mTags.value ?: arrayListOf(), mAttendeesVM.mSelectedTagIndex.value ?: 0)))
                    .setOnClickDoneListener { dialog, _, selectedIndexs ->
                        mAttendeesVM.mSelectedTagIndex.value = selectedIndexs[0]
                        mAttendeesVM.refresh()
                        dialog.dismiss()
                    }
                    .build()
                    .show()
        }
        mBind.attendeesBtnGo.setOnClickListener {
            mAttendeesVM.refresh()
        }
        mBind.attendeesSearchInput.setOnEditorActionListener { tv, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The search key reuses the go button's click handler, so both paths run the
                    // same refresh. Returning false for other actions leaves their default IME
                    // handling in place.
                    mBind.attendeesBtnGo.callOnClick()
                    hideSoftInput()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        mBind.attendeesContainer.layoutManager = LinearLayoutManager(context)
        mBind.attendeesContainer.addItemDecoration(DividerItemDecoration(context))
        // The adapter is seeded with whatever data is already loaded. Later updates arrive through
        // the observer on the next line.
        val adapter = AttendeesAdapter(mAttendeesVM.mAttendees.value ?: arrayListOf(), mSelector)
        mAttendeesVM.mAttendees.observe(viewLifecycleOwner, Observer(adapter::setData))
        // If the clicked attendee's email matches the signed-in user's, the own-profile screen
        // opens instead of the detail page. A tracking call with the name is sent either way.
        adapter.onItemClickListener = {
            if (it.email != GlobalHelper.user?.useremail) start(AttendeeFragment.instance(it.id))
            else SimpleRouter.start(SimpleRouter.P_USER_PROFILE, basicActivity)
            CxMetrics.tracking(131, it.name, "attendees")
        }
        mBind.attendeesContainer.adapter = adapter

        mBind.attendeesRefreshLayout.setOnRefreshListener {
            // The refresh callback's result is passed to finishRefresh, so the header ends as a
            // success or a failure.
            mAttendeesVM.refresh { mBind.attendeesRefreshLayout.finishRefresh(it) }
        }
        mBind.attendeesRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            mAttendeesVM
                    .applyAttendeesData()
                    .subscribe({
                        // An empty batch tells the layout there is nothing more to load, which
                        // stops further load-more requests.
                        if (it.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }else {
                            refreshLayout.finishLoadMore(true)
                        }
                    }, {
                        it.printStackTrace()
                        // A failed request ends load-more as unsuccessful, so the footer can be
                        // pulled again.
                        refreshLayout.finishLoadMore(false)
                    })
        }
        mBind.root.findViewById<CButton>(R.id.attendees_selected_button).setOnClickListener {
            // The result uses the same key the caller passed the selector under, so the caller
            // reads the selection back with that key.
            setFragmentResult(Activity.RESULT_OK, Bundle().apply { putParcelableArrayList(ATTENDEES_SELECTOR,adapter.mSelected) })
            pop()
        }
    }

    companion object {
        private const val ATTENDEES_MODE: String = "ATTENDEES_MODE"
        const val ATTENDEES_SELECTOR = "ATTENDEES_SELECTOR"

        /**
         * Arguments are always written, including a null selector, which leaves the list opened in
         * browsing mode.
         */
        fun instance(mode: AttendeesMode, selector: ArrayList<AttendeeEntity>? = null): AttendeesFragment = AttendeesFragment().apply {
            arguments = Bundle().also {
                it.putSerializable(ATTENDEES_MODE, mode)
                it.putParcelableArrayList(ATTENDEES_SELECTOR, selector)
            }
        }
    }
}
