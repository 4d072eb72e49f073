/*
 * Sets MainActivity's page title for a fragment, preferring a label configured in the current
 * meeting over a fallback string. The title lookup matches an action string against the meeting's
 * home icons and nav menus together. It does nothing when the fragment's host is not a
 * MainActivity.
 */
package com.cyrozo.ixrodex.ui.main

import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import com.cyrozo.ixrodex.R

fun BasicFragment.fixTitle(actionId: String, default: String) {

    if (basicActivity is MainActivity) {

        (basicActivity as MainActivity)
                .setPageTitle(getRemoteTitle(actionId) ?: default)
    }
}

fun getRemoteTitle(actionId: String): String? {

    // Home icons are added before nav menus, so when both hold the same action, the home icon's
    // label wins; a null meeting leaves the list empty and yields null.
    val allList = ArrayList<HomeIcons>()

    GlobalHelper.meeting?.let { allList.addAll(it.homeIcons ?: arrayListOf()) }
    GlobalHelper.meeting?.let { allList.addAll(it.navMenus ?: arrayListOf()) }

    // A match whose label is null also returns null, so fixTitle falls back to its default.
    return allList.firstOrNull { it.action == actionId }?.label
}

fun BasicFragment.agendaTitle(type: String) {

    if (basicActivity is MainActivity) {
        // Only "keynotes" and "upcoming" use fixed titles; any other type looks up an action such
        // as "p_agenda?type=sessions" and falls back to the agenda string resource.
        when(type) {
            "keynotes" -> {
                (basicActivity as MainActivity)
                        .setPageTitle("KEYNOTES")
            }
            "upcoming" -> {
                (basicActivity as MainActivity)
                        .setPageTitle("FEATURED SESSIONS")
            }
            "sessions" -> {
                fixTitle("p_agenda?type=$type", getString(R.string.agenda))
            }
            else -> {
                fixTitle("p_agenda?type=$type", getString(R.string.agenda))
            }
        }

    }
}
