/*
 * Lifecycle delegate that restarts location finding when its activity comes back from the
 * background. onPause records whether the app has left the foreground. onResume clears that flag
 * and asks ValroNor.sdk for a location, then starts sharing when the location's map parent id
 * equals ValroNor.mAppId and stops sharing otherwise.
 */
package com.ixrodex.basic

import androidx.lifecycle.LifecycleOwner

import com.ixrodex.map.ValroNor
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.delegates.AFDelegate

class FindRealServiceDelegate : AFDelegate() {
    var activity: BasicActivity? = null
    var isOnBackground = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (owner is BasicActivity) {
            activity = owner as BasicActivity?
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // A null activity counts as foreground, so the flag stays false.
        isOnBackground = !(activity?.isAppOnForeground() ?: true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (isOnBackground) {
            isOnBackground = false
            if (activity != null) {
                ValroNor.sdk.startFindRealLocation(activity!!) { location ->
                    if (location.mapKey?.parent?.id == ValroNor.mAppId) {
                        ValroNor.sdk.startShareLocation(location.mapKey.parent.id)
                    } else {
                        ValroNor.sdk.stopShareLocation()
                    }
                }
            }
        }
    }
}
