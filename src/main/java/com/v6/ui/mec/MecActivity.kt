package com.v6.ui.mec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.databinding.V6MecPopupSearchBinding
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.syncNotification
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.isCampus
import com.ixrodex.main.source.meetings.entities.isCommunity
import com.ixrodex.main.source.meetings.entities.isMeeting
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.notifications.push.PushReceiver
import com.ixrodex.pack.CampusActivity
import com.ixrodex.palo.R
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.v6.ui.home.HomeActivity
import com.v6.utils.CXGlobalTools
import valronor.ui.find.FindFriendVm
import java.util.Date

/** The meeting chooser: lists the user's meetings and opens one by its kind; Search finds them by name. */
class MecActivity : BasicActivity() {

    private val mMeetingsApi by lazy { MeetingsApi() }
    private var mMeetings: List<Meeting> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v6_activity_mec)
        // Signed in: the server learns where to push.
        PushReceiver.sendToken(this)
        val list = findViewById<ListView>(R.id.mec_list)
        findViewById<View>(R.id.mec_search).setOnClickListener { showSearch() }
        addDisposable(mMeetingsApi.meetings().subscribe({ meetings ->
            mMeetings = meetings
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, meetings.map { it.name })
            list.setOnItemClickListener { _, _, position, _ -> open(meetings[position]) }
            if (MecVm.autoJump) {
                MecVm.autoJump = false
                val last = OldIxroDex.getApplication().lastSelectedMeeting
                (meetings.singleOrNull() ?: meetings.firstOrNull { it.id == last?.id })?.let { open(it) }
            }
        }, { it.printStackTrace() }))
    }

    /** The search popup: a search lists the meetings whose name holds the keyword; a tap opens one. */
    private fun showSearch() {
        val search = V6MecPopupSearchBinding.inflate(layoutInflater)
        val popup = PopupWindow(search.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        search.searchTitle.setMainTitle(getString(R.string.mec_search))
        search.recyclerView.layoutManager = LinearLayoutManager(this)
        search.editSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val keyword = v.text.toString().trim()
            val found = mMeetings.filter { it.name.contains(keyword, ignoreCase = true) }
            search.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = found.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = found[position].name
                    holder.itemView.setOnClickListener {
                        popup.dismiss()
                        open(found[position])
                    }
                }
            }
            true
        }
        popup.showAtLocation(window.decorView, Gravity.TOP, 0, 0)
    }

    private fun open(meeting: Meeting) {
        choose(meeting)
        if (!meeting.wayfindingId.isNullOrEmpty()) CXGlobalTools.currentUser?.let { FindFriendVm.createOrUpdateLocationShare(it) }
        val target = when {
            meeting.isCampus() -> CampusActivity::class.java
            meeting.isCommunity() -> HomeActivity::class.java
            meeting.isMeeting() -> MainActivity::class.java
            else -> return
        }
        // The chosen meeting's notifications are fetched before its home opens.
        syncNotification { startActivity(Intent(this, target)) }
    }

    companion object {
        /** Makes meeting the current one: GlobalHelper's, and the stored last choice that the v6 screens read. */
        @JvmStatic
        fun choose(meeting: Meeting) {
            GlobalHelper.meeting = meeting
            val dao = OldIxroDex.getApplication().DBSession().meetingDao
            val chosen = dao.load(meeting.id) ?: com.cyrozo.ixrodex.greendao.Meeting().apply { id = meeting.id }
            chosen.name = meeting.name
            chosen.includeMemberPosts = meeting.includeMemberPosts
            chosen.choiceDate = Date()
            dao.insertOrReplace(chosen)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MecActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
