/*
 * Shows a draggable view over an activity once the owner reaches post-create, placing it at
 * StackViewTouchListener.GX and GY and re-applying that position on every resume. Subclasses can
 * replace the view through createMainView; the default image gets a click handler only when the
 * context is a BasicActivity.
 */
package com.melvetix.common.base.delegates

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.lifecycle.LifecycleOwner
import com.melvetix.R
import com.melvetix.common.base.BasicActivity

/**
 * Adds a draggable debug float view to the activity's decor view.
 */
open class DebugFloatWindowDelegate(val lifecycleOwner: LifecycleOwner) : AFDelegate() {

    var floatView:View? =null

    override fun onPostCreate(owner: LifecycleOwner) {
        super.onPostCreate(owner)
        val activity = getActivity(owner)
        // get current view tree
        activity?.let {
            // The decor view must be a FrameLayout or this cast throws; nothing happens when the
            // owner has no activity.
            val decorView = it.window.decorView as FrameLayout
            val mainView = createMainView(decorView, it)
            mainView.x = StackViewTouchListener.GX
            mainView.y = StackViewTouchListener.GY
            val dpValue = 18F // float 	value to convert
            // 18dp in pixels at the current density; at density 2.0 this is 36, so the touch
            // listener gets 9.
            val d = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue,
                it.resources.displayMetrics
            ).toInt()
             mainView.setOnTouchListener(StackViewTouchListener(mainView, d/4))
            floatView=mainView
            // addView throws for a view that already has a parent, so the view is only added while
            // unattached.
            if (mainView.parent == null) decorView.addView(mainView)
        }
    }

    /*
     *override this to reset main view
     * */
    open fun createMainView( content: FrameLayout, ctx: Context): View {

        return ImageView(ctx).apply {
            setImageResource(R.drawable.loading)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = GravityCompat.START
            }
            if (ctx is BasicActivity) setOnClickListener(CreateMainViewClickListener(ctx))
        }
    }

    /**
     * Moves the float view back to the shared position when resumed.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // floatView stays null until post-create has run, so an earlier resume does nothing.
        floatView?.let {
            it.x = StackViewTouchListener.GX
            it.y = StackViewTouchListener.GY
            it.requestLayout()
        }
    }

}
