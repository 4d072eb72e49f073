package com.v6.ui.attendee.list.meeting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.cyrozo.ixrodex.ui.main.fixTitle
import com.google.gson.Gson
import com.ixrodex.attendees.ui.detail.AttendeeFragment
import com.ixrodex.attendees.ui.list.AttendeesMode
import com.ixrodex.attendees.ui.list.AttendeesVM
import com.melvetix.common.base.BasicFragment
import com.v6.ui.DataBinder
import com.v6.ui.attendee.list.AttendeesAdapter
import com.v6.widget.recyclerView.IRecyclerView
import com.v6.widget.recyclerView.OnLoadMoreListener

/** The meeting's attendees page: the attendee list (/m/v2/attendees of the meeting), paged as it scrolls; a row opens the attendee. */
class MAttendeesFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vm = ViewModelProviders.of(this, AttendeesVM.factory(this, AttendeesMode.All))[AttendeesVM::class.java]
        val list = IRecyclerView(inflater.context).apply {
            setBackgroundColor(Color.WHITE)
            layoutManager = LinearLayoutManager(inflater.context)
            iAdapter = AttendeesAdapter { start(AttendeeFragment.instance(it.id)) }
            onLoadMoreListener = object : OnLoadMoreListener {
                override fun onLoadMore() {
                    addDisposable(vm.applyAttendeesData().subscribe({}, { it.printStackTrace() }))
                }
            }
        }
        vm.mAttendees.observe(viewLifecycleOwner) { attendees ->
            DataBinder.bindAttendees(list, attendees.map { Gson().fromJson(Gson().toJson(it), AttendeeItemVo::class.java) })
        }
        vm.refresh()
        return list
    }

    override fun onSupportVisible() {
        fixTitle("p_attendees", "Attendees")
    }

    companion object {
        fun newInstance() = MAttendeesFragment()
    }
}
