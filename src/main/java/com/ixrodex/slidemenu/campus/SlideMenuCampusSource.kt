package com.ixrodex.slidemenu.campus

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.utils.GlobalHelper

/** The campus drawer's entries: the current meeting's menu. */
class SlideMenuCampusSource(val context: Context, val owner: LifecycleOwner) {
    val mData: ArrayList<HomeIcons> = GlobalHelper.meeting?.navMenus ?: arrayListOf()
}
