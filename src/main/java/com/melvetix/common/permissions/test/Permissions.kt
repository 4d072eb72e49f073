/*
 * Collects permission groups through chained calls, where each permissions() call stores its names
 * under a new key. Later rationale, granted and denied callbacks attach to the most recently added
 * group. The maps are linked, so groups keep the order they were added in.
 */
package com.melvetix.common.permissions.test

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.PriorityQueue

class Permissions {
    constructor(fragment: Fragment)
    constructor(mActivity: FragmentActivity)

    companion object {
        private val mQueue = PriorityQueue<Permissions>()
        fun isGranted(activity: Activity, vararg permissions: String) = permissions.map {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }.any { !it }
    }

    private var mPermissions = linkedMapOf<String, Array<out String>>()
    private val mRationales = linkedMapOf<String, String>()
    private val mGrantedList = linkedMapOf<String, () -> Unit>()
    private val mDeniedList = linkedMapOf<String, () -> Unit>()
    fun permissions(vararg permissions: String): Permissions {
        // The key joins the current millis with the group count before the insert, so a third
        // group gets "<millis>-2" and stays distinct even within one millisecond.
        mPermissions["${System.currentTimeMillis()}-${mPermissions.size}"] = permissions
        return this
    }

    fun rationales(rationale: String) {
        // This needs an earlier permissions() call, because on an empty map last() throws
        // NoSuchElementException.
        mRationales[mPermissions.keys.last()] = rationale
    }

    fun onGranted(onGranted: () -> Unit): Permissions {
        mGrantedList[mPermissions.keys.last()] = onGranted
        return this
    }

    fun onDenied(onDenied: () -> Unit): Permissions {
        mDeniedList[mPermissions.keys.last()] = onDenied
        return this
    }
}
