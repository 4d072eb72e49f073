/*
 * Wires a slide menu fragment into MainActivity and then starts a survey sync. Each menu item
 * carries an action string that either opens a screen (activity, fragment or map), usually after a
 * metrics event, or goes to SimpleRouter as a URL. Handlers are assigned before reBindEvent is
 * called. Returning to the main page pops back to MainPage and then posts the stream show/hide to
 * run after the pop.
 */
package com.cyrozo.ixrodex.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.map.ValroNor
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.slidemenu.meeting.SlideMenuMeetingFragment
import com.ixrodex.utils.GlobalHelper
import com.echoss.EchossActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.v6.ui.attendee.list.meeting.MAttendeesFragment
import com.v6.ui.concierge.ConciergeActivity
import com.v6.ui.digitalScore.DigitalResultActivity
import com.v6.ui.digitalScore.DigitalScoreActivity
import com.v6.ui.home.tab3.MessageFragment
import com.v6.ui.launch.usingGuestModeActivity
import com.v6.ui.mec.MecActivity
import com.v6.ui.notification.admin.AdminOptionsActivity
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.temp.agenda.AgendasFragment
import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailFragment
import com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeFragment
import com.cyrozo.ixrodex.temp.travel.TravelFragment
import com.cyrozo.ixrodex.ui.econtent.EcontentPage
import com.cyrozo.ixrodex.ui.login.LoginActivity
import com.cyrozo.ixrodex.ui.perference.PageMyProfile

fun MainActivity.patchSlideMenu(slideMenu: SlideMenuMeetingFragment) {

    SimpleRouter.setTempAgenda { AgendasFragment.newInstance(it) }

    // Every item click first calls rightToggle and reports false to the fragment.
    slideMenu.onBeforeItemClickListener = { false.also { rightToggle() } }
    slideMenu.setOnCloseClickListener { rightToggle() }

    // Matching is on the exact action string, so "p_meeting" and "p_home" behave the same, and any
    // string with extra text falls through to the router.
    slideMenu.onItemClick = { _, homeIcons ->
        when (homeIcons.action) {
            "p_concierge" -> ConciergeActivity.toConciergeActivity(this)
            "p_meeting" -> {
                CxMetrics.tracking(294)
                toggleActivityStream(false)
            }
            "p_attendees" -> {
                CxMetrics.tracking(273)
                start(MAttendeesFragment.newInstance(), 2)
            }
            "p_agenda" -> {
                CxMetrics.tracking(272)
                start(AgendasFragment.newInstance(), 2)
            }
            "p_home" -> {
                CxMetrics.tracking(294)
                toggleActivityStream(false)
            }
            "p_travel_logistics" -> {
                CxMetrics.tracking(286)
                TravelFragment.start(this, 0)
            }
            "p_messages" -> start(MessageFragment.newInstance())
            "p_admin" -> {
                CxMetrics.tracking(296)
                AdminOptionsActivity.toAdminOptionsActivity(this)
            }
            "p_venue" -> {
                CxMetrics.tracking(294)
                val intent = Intent()
                intent.setClass(this, MecActivity::class.java)
                // NEW_TASK with CLEAR_TASK clears the existing task, so MecActivity starts as the
                // root and MainActivity does not stay on the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            "p_digital_transformation" -> {
                val user = GlobalHelper.user
                // TextUtils.isEmpty treats a null user or region as empty, so users without a
                // region get the score screen; otherwise the result screen receives userId, which
                // may be null.
                if (TextUtils.isEmpty(user?.region)) {
                    DigitalScoreActivity.toDigitalScoreActivity(this)
                } else {
                    DigitalResultActivity.toDigitalResultActivity(this, user?.userId)
                }
            }
            "p_logout" -> {
                CxMetrics.tracking(65)
                // The listener runs only when the dialog is confirmed; the next screen is started
                // before the session is cleared and this activity finishes.
                showCancelableDialog("Log Out", "Are you sure you want to log out?", View.OnClickListener {
                    if (AppConfig.IS_USE_GUEST_MODE) {
                        usingGuestModeActivity()
                    } else {
                        LoginActivity.startActivity(this)
                    }
                    CXGlobalTools.doLogout(this)
                    this.finish()
                })
            }
            "p_meridian_map" -> {
                CxMetrics.tracking(290)
                ValroNor.map().toMap(this, false)
            }
            "p_digital_stamp" -> {
                CxMetrics.tracking(292)
                EchossActivity.start(this)
            }
            "p_econtent" -> start(EcontentPage(), 2)

            "p_activity_stream" -> {
                CxMetrics.tracking(289)
                toggleActivityStream(true)
            }
            "p_play_now" -> toPlayNow(this)
            "p_innovation_zone" -> {
                CxMetrics.tracking(280)
                start(SponsorsHomeFragment.newInstance(), 2)
            }
            "p_sponsors" -> {
                CxMetrics.tracking(291)
                // The first argument is an empty string, and the menu item's label is passed as
                // the second argument.
                start(SponsorsDetailFragment.newInstance("", homeIcons.label))
            }

            else -> SimpleRouter.analysisUrl(this, homeIcons.action)
        }
    }

    slideMenu.onClickHeader = {
        CxMetrics.tracking(332)
        start(PageMyProfile())
        rightToggle()
    }

    slideMenu.reBindEvent()

    // The loader appears on subscribe, and doFinally closes it on success, error or disposal.
    // AutoDispose ties the subscription to this activity's lifecycle. The Boolean result is
    // ignored, and errors are only printed.
    NotificationsSource.syncSurveys()
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .`as`<SingleSubscribeProxy<Boolean>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({}, { it.printStackTrace() })
}

fun MainActivity.toggleActivityStream(isShowActivityStream: Boolean) {
    // Both show and hide first return to MainPage.
    popTo(MainPage::class.java, false)
    // The stream toggle is posted instead of run inline, so it runs after popTo is called.
    postDelayed(Runnable {
        if (isShowActivityStream) {
            MainPage.getInstance().showStream()
        } else {
            MainPage.getInstance().hideStream()
        }
    })
}

/**
 * The getter builds a new Bundle on each access, reading buildId into "floor_key" and wayfindingId
 * into "building_key"; each value is null when there is no meeting.
 */
private val params
    get() = Bundle().apply {
        putString("floor_key", GlobalHelper.meeting?.buildId)
        putString("building_key", GlobalHelper.meeting?.wayfindingId)
    }
