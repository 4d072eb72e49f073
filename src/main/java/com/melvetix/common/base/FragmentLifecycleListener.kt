package com.melvetix.common.base

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * LifecycleListener of a fragment; the fragment also reports its onAttach and onDetach here.
 */
open class FragmentLifecycleListener(mFragment: Fragment) : LifecycleListener(mFragment) {

    var isAttached = false
        private set

    fun onAttach(context: Context) {
        isAttached = true
    }

    fun onDetach() {
        isAttached = false
    }
}
