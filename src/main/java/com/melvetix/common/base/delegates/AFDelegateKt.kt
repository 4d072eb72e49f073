@file:JvmName("AFDelegateKt")

package com.melvetix.common.base.delegates

import androidx.lifecycle.LifecycleOwner
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment

/**
 * Registers the delegate as lifecycle observer and adds it to the activity's or fragment's delegate list.
 */
fun LifecycleOwner.addAFDelegate(observer: AFDelegate) {
    lifecycle.addObserver(observer)
    // Other owners still get lifecycle events but no proxy hooks, since the delegate is not listed
    // anywhere.
    if (this is BasicActivity){
        this.afDelegates.add(observer)
    }
    if (this is BasicFragment){
        this.afDelegates.add(observer)
    }
}
