package com.v6.ui.news.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrozo.ixrodex.databinding.Share2MembersBinding
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.ixrodex.palo.R
import com.melvetix.common.base.BasicActivity
import com.v6.ui.DataBinder
import com.v6.ui.attendee.list.AttendeesAdapter
import com.v6.widget.recyclerView.IRecyclerView

/** Shares a news item ("newsId") with members of the meeting: a tap chooses or unchooses a member, Submit sends. */
class MemberShareActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<Share2MembersBinding>(this, R.layout.share_2_members)
        val vm = MemberShareVM(this, intent.getStringExtra("newsId"))
        binding.iRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.iRecyclerView.iAdapter = AttendeesAdapter({ it.id in vm.chosen }) {
            if (!vm.chosen.remove(it.id)) vm.chosen.add(it.id)
            binding.iRecyclerView.iAdapter?.notifyDataSetChanged()
        }
        binding.vm = vm
        vm.dataLoading.set(true)
    }

    companion object {
        @JvmStatic
        fun bindShareToMembers(view: IRecyclerView, data: List<AttendeeItemVo>?) = DataBinder.bindAttendees(view, data)

        @JvmStatic
        fun toShareToMembers(context: Context, newsId: String?) {
            context.startActivity(Intent(context, MemberShareActivity::class.java).putExtra("newsId", newsId))
        }
    }
}
