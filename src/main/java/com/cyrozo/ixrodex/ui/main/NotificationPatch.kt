/*
 * Extension functions that connect the notifications module to the main screens: a confirmed
 * clear-all, a sync with a loading indicator, routing of tapped notifications, and tracking of the
 * notifications home tabs to set the title and the more button. NotificationsHomeFragment holds a
 * single page-change handler for all homes. notifyMoreBtn records its activity in pageChangeOwner,
 * and clearEvent replaces the handler only when called by that same activity, so notifyMoreBtn
 * must run first. notificationRouter relaunches MainActivity with push-style extras, while
 * fixedPopupRoute marks the item read and opens a router page directly.
 */
package com.cyrozo.ixrodex.ui.main

import android.content.Intent
import android.os.Bundle
import android.widget.PopupWindow
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.notifications.ui.list.NotificationsFragment
import com.ixrodex.notifications.ui.list.NotificationsHomeFragment
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.v6.ui.mec.MecActivity
import com.cyrozo.ixrodex.R
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

fun MainActivity.clearNotification(popupWindow: PopupWindow) {
    dialog {
        message(R.string.notifications_delete_all_confirm_tips)
        onOK {
            NotificationsSource.clear()
                .doOnSubscribe { this@clearNotification.showLoading(false) }
                .doFinally { this@clearNotification.closeLoading() }
                .subscribe(Consumer {
                    // The popup closes only when the clear reports true; on false or on an error
                    // it stays open and the error is only printed.
                    if (it) popupWindow.dismiss()
                }, Consumer { it.printStackTrace() })
            // Closes the confirm dialog right away, without waiting for the clear; the activity's
            // loading indicator covers the request.
            dismiss()
        }
        onCancel()
        show()
    }
}

fun MainActivity.notifyMoreBtn() {
    val homeIcons = GlobalHelper.meeting?.homeIcons
    val notifyIcons = homeIcons?.find { it.action == "p_notifications" }
    // The surveys tab takes its label from whichever of the two actions is found first, and falls
    // back to "Surveys".
    val surveyIcons = homeIcons?.find { it.action == "p_surveys_list" || it.action == "p_notifications_surveys" }
    val pollIcons = homeIcons?.find { it.action == "p_notifications_polls" }
    // Tab indices map as 0 notifications, 1 surveys, 2 polls and 3 "Promos"; index 3 never has a
    // configured label.
    val title = arrayOf(
        notifyIcons?.label ?: "Notifications",
        surveyIcons?.label ?: "Surveys",
        pollIcons?.label ?: "Polls",
        "Promos"
    ).toList()
    pageChangeOwner = WeakReference(this)
    NotificationsHomeFragment.setOnPageChange {
        // A page outside 0..3 keeps the previous title but still reaches hideMore below.
        if (it in 0..3) {
            pageTitle = title[it]
        }
        if (it == 0) {
            showMore()
        } else {
            hideMore()
        }
    }
}

/** The home whose handler notifyMoreBtn set last: the tab handler is one for all homes. */
private var pageChangeOwner = WeakReference<MainActivity>(null)

fun MainActivity.clearEvent() {
    // Puts an empty handler in place of this activity's own, so page changes no longer touch it;
    // another home's handler stays.
    if (pageChangeOwner.get() == this) NotificationsHomeFragment.setOnPageChange { }
}

fun MecActivity.syncNotification(onDone: () -> Unit) {
    NotificationsSource.syncNotifications()
        .doOnSubscribe { showLoading(false) }
        .doFinally { closeLoading() }
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
        .subscribe(Consumer {
            onDone()
        }, Consumer { it.printStackTrace() })
}

fun MainActivity.fixedPopupRoute(pid: String, linkType: String, linkTo: String) {
    // Marks the item read for every link type, including ones the when below does not open.
    NotificationsSource.readNotification(pid)
    when (linkType) {
        "p_notifications",
        "p_surveys",
        "p_surveys_detail",
        "p_agenda",
        "p_econtent",
        "p_notifications_polls",
        "p_notifications_surveys" -> {
            SimpleRouter[linkType].start(this, bundle = Bundle().also {
                // The bundle key is the route's own path, and linkTo is its value.
                it.putString(SimpleRouter[linkType].path, linkTo)
            })
        }
    }
}

fun MainActivity.notificationRouter() {
    // A static hook: each call replaces the previous activity's handler, and a tap starts a new
    // MainActivity with "from_push" extras instead of routing in place.
    NotificationsFragment.onMeetingItemRouterAction = {
        with(Intent(this, MainActivity::class.java)) {
            putExtra("intent_type", "from_push")
            putExtra("pagePath", it.linkType)
            putExtra("pid", it.id)
            putExtra("title", it.name)
            putExtra("link", it.linkTo)
            putExtra("mid", it.meetingId)
            // completed travels as a string, such as "true" or "false".
            putExtra("surveyCompleted", it.completed.toString())
            startActivity(this)
        }
    }
}
