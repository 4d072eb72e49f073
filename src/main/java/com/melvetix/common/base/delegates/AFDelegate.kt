/*
 * Base for delegates that follow an activity's or fragment's lifecycle and get two extra hooks,
 * post-create and fragment view created. The companion's proxy methods call these hooks on every
 * delegate in the owner's afDelegates list. It also maps an owner to its BasicActivity and
 * collects all descendant views of a tree. The companion keeps one static callback:
 * installLifeObserve stores it, replacing any earlier one, and attachObserve applies it to an
 * owner, doing nothing until one is installed.
 */
package com.melvetix.common.base.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import java.util.ArrayList
import java.util.Stack

abstract class AFDelegate : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }


    open fun onPostCreate(owner: LifecycleOwner){

    }

    open fun onFragmentCreatedView(owner: BasicFragment){

    }

    /**
     * A fragment resolves to its basicActivity and an activity to itself; any other owner gives
     * null.
     */
    fun getActivity(owner: LifecycleOwner): BasicActivity? = when (owner) {

        is BasicFragment -> owner.basicActivity
        is BasicActivity -> owner
        else -> null
    }

    // get current view tree
    fun getAllChildViews(activity: Activity): List<View> {
        val vv: ViewGroup = activity.window.decorView as ViewGroup
        return getAllChildViews(vv)
    }

    // Depth-first walk; the stack keeps the sibling iterators still to be visited
    tailrec fun getAllChildViews(yourView: View,
        stack: Stack<Iterator<View>> = Stack(), result: MutableList<View> = ArrayList()): List<View> {
        // The result holds descendants only, in pre-order, never the start view; for a root with
        // children A (holding C) and B it is [A, C, B].
        if (yourView !is ViewGroup) {
            if (stack.empty()) return result
            val iterator = stack.pop()
            val v = iterator.next()
            result.add(v)
            // An iterator goes back on the stack only while it has more siblings, so next() after
            // pop never runs past the end.
            if (iterator.hasNext()) {
                stack.push(iterator)
            }
            return getAllChildViews(v, stack, result)
        } else {
            val it: Iterator<View> = yourView.iterator()
            // An empty group is handled like a leaf.
            if (!it.hasNext()) {
                if (stack.empty()){
                    return result
                }else{
                    val iterator = stack.pop()
                    val v = iterator.next()
                    result.add(v)
                    if (iterator.hasNext()) {
                        stack.push(iterator)
                    }
                    return getAllChildViews(v,stack ,result)
                }

            } else {
                val v = it.next()
                result.add(v)
                if (it.hasNext()) {
                    stack.push(it)
                }
                return getAllChildViews(v, stack,result)
            }
        }
    }

    companion object {

        // Callback set by installLifeObserve and applied by attachObserve
        private var installLife: ((owner: LifecycleOwner) -> Unit)? = null
        fun attachObserve(lifecycleOwner: LifecycleOwner) {
            installLife?.invoke(lifecycleOwner)
        }

        fun onPostCreateProxy(lifecycleOwner: LifecycleOwner) {
            // Only activities forward post-create; other owners are ignored.
            if (lifecycleOwner is BasicActivity) {
                lifecycleOwner.afDelegates.forEach {
                    it.onPostCreate(lifecycleOwner)
                }
            }
        }
        fun onFragmentCreatedView(lifecycleOwner: LifecycleOwner){
            if (lifecycleOwner is BasicFragment) {
                lifecycleOwner.afDelegates.forEach {
                    it.onFragmentCreatedView(lifecycleOwner)
                }
            }
        }

        /**
         * Sets the callback that attachObserve applies to a lifecycle owner.
         */
        fun installLifeObserve(receiver: (owner: LifecycleOwner) -> Unit) {
            installLife = receiver
        }
    }
}
