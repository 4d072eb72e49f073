package com.ixrodex.redirect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.ixrodex.main.source.meetings.entities.isCampus
import com.ixrodex.main.source.meetings.entities.isMeeting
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
            // A meeting home opens the pages it routes (fixedPopupRoute) as its notification list does (NotificationPatch).
            if (GlobalHelper.meeting.isMeeting() && entity.link2Page() in homeRoutes) startActivity(Intent(this, MainActivity::class.java)
                    .putExtra("intent_type", "from_push").putExtra("pagePath", entity.link2Page()).putExtra("pid", entity.pid)
                    .putExtra("link", entity.link2Url()).putExtra("mid", entity.mid))
            else Navigator.GO().startFromGCM(this, entity.link2Page(), "", entity)
        } else {
            startActivity(Intent(this, LaunchActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }

    /** The link types MainActivity.fixedPopupRoute opens. */
    private val homeRoutes = listOf("p_notifications", "p_surveys", "p_surveys_detail", "p_agenda", "p_econtent",
            "p_notifications_polls", "p_notifications_surveys")
}
