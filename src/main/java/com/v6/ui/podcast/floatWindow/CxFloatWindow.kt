package com.v6.ui.podcast.floatWindow

import com.v6.BaseActivity

/** Height of the current screen's bottom bar, which the podcast float window keeps clear of. */
var bottomBarHeight = 0
    private set

/**
 * Called by a screen once its views are set: the bottom bar is measured after the first layout.
 * The podcast player (and so its window) is not in this build; only the measure is kept.
 */
fun measureFinish(activity: BaseActivity) {
    activity.window.decorView.post { bottomBarHeight = activity.getBottomBarHeight() ?: 0 }
}
