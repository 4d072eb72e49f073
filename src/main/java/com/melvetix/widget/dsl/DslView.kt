/*
 * Builds Android view trees from nested receiver lambdas. Each builder makes a view from a factory
 * given a Context, runs the caller's init block on it, then passes the owner (a ViewManager,
 * Context or Fragment context) and the view to Internals.addView, so configuration is always
 * applied before that call. The layout-ID helpers inflate without attaching to the parent: include
 * then adds the view, while inflate returns it unattached. Fragment builders set MATCH_PARENT
 * params after adding.
 */
package com.melvetix.widget.dsl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melvetix.widget.flowLayout.InfFlowLayout
import com.melvetix.widget.title.TitleBar

const val NO_GETTER = "Property does not have a getter"

/**
 * Returning Nothing lets a call stand where any type is expected; it always throws with NO_GETTER
 * as the message.
 */
fun noGetter(): Nothing {
    throw Exception(NO_GETTER)
}

/**
 * The factory receives the context that Internals.getContext resolves from this manager, not a
 * context passed in by the caller.
 */
inline fun <T : View> ViewManager.dslView(factory: (Context) -> T, init: T.() -> Unit): T {
    return factory(Internals.getContext(this)).apply {
        init()
        Internals.addView(this@dslView, this)
    }
}

/**
 * isActivity is forwarded unchanged to Internals.addView and defaults to false.
 */
inline fun <T : View> Context.dslView(isActivity: Boolean = false, factory: (Context) -> T, init: T.() -> Unit): T {
    return factory(this).apply {
        init()
        Internals.addView(this@dslView, this, isActivity)
    }
}

fun ViewManager.view(init: View.() -> Unit = {}): View {
    return dslView(DslViews.VIEW, init)
}

fun ViewManager.titleBar(init: TitleBar.() -> Unit = {}): TitleBar {
    return dslView(DslViews.TITLE_BAR, init)
}

fun ViewManager.textView(text: String = "", init: TextView.() -> Unit = {}): TextView {
    // The text is assigned before init runs, so init can still replace it.
    return dslView(DslViews.TEXT_VIEW) {
        this.text = text
        init()
    }
}

/**
 * Button extends TextView, so init configures the button through the TextView API.
 */
fun ViewManager.button(text: String = "", init: TextView.() -> Unit = {}): Button {
    return dslView(DslViews.BUTTON) {
        this.text = text
        init()
    }
}

fun ViewManager.flowLayout(init: InfFlowLayout.() -> Unit = {}): InfFlowLayout {
    return dslView(DslViews.FLOW_LAYOUT, init)
}

fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit = {}): FrameLayout {
    return dslView(DslViews.FRAME_LAYOUT, init)
}

fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    return dslView(DslViews.VERTICAL_LAYOUT_FACTORY, init)
}

fun ViewManager.horizonLayout(init: _LinearLayout.() -> Unit): LinearLayout = dslView(DslViews.HORIZON_LAYOUT_FACTORY, init)

/**
 * This calls ViewGroup.addView directly, not Internals, and Android throws if the view already has
 * a parent.
 */
fun <T : View> ViewGroup.include(view: T, init: T.() -> Unit): T {
    view.init()
    addView(view)
    return view
}

fun <T : View> ViewGroup.include(layoutId: Int, init: T.() -> Unit = {}): T {
    val inflater = Internals.getContext(this).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Passing the parent with attachToRoot false lets the XML layout params be resolved against
    // this parent without adding the view. The cast to T is unchecked, so a wrong type only fails
    // where the result is used.
    val view = inflater.inflate(layoutId, this, false) as T
    view.init()
    Internals.addView(this, view)
    return view
}

fun <T : View> ViewGroup.inflate(layoutId: Int, init: T.() -> Unit = {}): T {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(layoutId, this, false) as T
    view.init()
    return view
}


fun Context.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout {
    return DslViews.FRAME_LAYOUT(this).apply {
        init()
        Internals.addView(this@frameLayout, this, true)
    }
}

fun Context.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    return DslViews.VERTICAL_LAYOUT_FACTORY(this).apply {
        init()
        Internals.addView(this@verticalLayout, this, true)
    }
}

fun Context.horizonLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    return DslViews.HORIZON_LAYOUT_FACTORY(this).apply {
        init()
        Internals.addView(this@horizonLayout, this, true)
    }
}

fun Fragment.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout {
    // Throws NullPointerException if the fragment has no context, for example when it is not
    // attached.
    val ctx = context!!
    return DslViews.FRAME_LAYOUT(ctx).apply {
        init()
        Internals.addView(ctx, this, false)
        // Set after init, this replaces any layoutParams that init assigned.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

fun Fragment.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    val ctx = context!!
    return DslViews.VERTICAL_LAYOUT_FACTORY(ctx).apply {
        init()
        Internals.addView(ctx, this, false)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

fun Fragment.horizonLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    val ctx = context!!
    return DslViews.HORIZON_LAYOUT_FACTORY(ctx).apply {
        init()
        Internals.addView(ctx, this, false)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
