package com.ixrodex.redirect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixrodex.main.source.meetings.entities.isCampus
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.pack.CampusActivity
import com.ixrodex.utils.GlobalHelper
import com.v6.IxroDex
import com.v6.ui.Navigator
import com.v6.ui.launch.LaunchActivity
import com.v6.ui.mec.MecActivity

/**
 * Opens a tapped notification ("PUSH_ENTITY"): the campus home of its meeting routes it to its page
 * (SimpleRouter); a push for another of the user's meetings loads that meeting, brings the chooser to the
 * top (closing the screens above it) and chooses the meeting, then goes to the campus home or through the
 * Navigator; otherwise, or when that meeting can't be loaded, the app starts over.
 */
class RouterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entity = intent.getParcelableExtra<PushEntity>("PUSH_ENTITY")
        val mid = entity?.mid
        if (GlobalHelper.user != null && !mid.isNullOrEmpty() && mid != GlobalHelper.meeting?.id && GlobalHelper.meetings?.any { it.id == mid } == true) {
            // Another of the user's meetings: once loaded, the chooser comes to the top, closing the old meeting's screens,
            // and the meeting is chosen before its page opens; one that can't be loaded starts over (route(null)).
            MeetingsApi().meeting(mid).subscribe({
                startActivity(Intent(this, MecActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                MecActivity.choose(it); route(entity)
            }, { route(null) })
        } else route(entity)
    }

    private fun route(entity: PushEntity?) {
        val meeting = GlobalHelper.meeting
        val inCampus = entity != null && GlobalHelper.user != null && meeting.isCampus() &&
                (entity.mid.isNullOrEmpty() || entity.mid == meeting?.id)
        if (inCampus) {
            startActivity(Intent(this, CampusActivity::class.java)
                .putExtra("PUSH_ENTITY", entity)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } else if (entity != null && GlobalHelper.user != null && GlobalHelper.meetings?.any { it.id == entity.mid } == true &&
                IxroDex.get(this).getMeetingById(entity.mid ?: "") != null) {
            Navigator.GO().startFromGCM(this, entity.link2Page(), "", entity)
        } else {
            startActivity(Intent(this, LaunchActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }
}
