package com.melvetix.widget.dsl

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

object Internals {
    fun getContext(manager: ViewManager): Context = when (manager) {
        is View -> manager.context
        else -> throw IllegalArgumentException("$manager is not a view")
    }

    fun addView(manager: ViewManager, view: View) {
        if (manager is ViewGroup) manager.addView(view)
        else manager.addView(view, view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * The view becomes the content view only when the context is an Activity and isActivity is true.
     */
    fun addView(ctx: Context, view: View, isActivity: Boolean) {
        if (isActivity && ctx is Activity) ctx.setContentView(view)
    }
}
