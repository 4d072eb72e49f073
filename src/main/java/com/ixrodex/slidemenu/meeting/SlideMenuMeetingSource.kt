package com.ixrodex.slidemenu.meeting

import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity

/** The meeting drawer's entries: the current meeting's menu. */
class SlideMenuMeetingSource(val activity: BasicActivity) {
    fun getMData(): ArrayList<HomeIcons> = GlobalHelper.meeting?.navMenus ?: arrayListOf()
}
