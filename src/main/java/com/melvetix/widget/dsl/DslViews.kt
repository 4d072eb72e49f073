package com.melvetix.widget.dsl

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.melvetix.widget.flowLayout.InfFlowLayout
import com.melvetix.widget.title.TitleBar

open class _FrameLayout(ctx: Context) : FrameLayout(ctx)

open class _LinearLayout(ctx: Context) : LinearLayout(ctx)

object DslViews {
    val VIEW = { ctx: Context -> View(ctx) }
    val TITLE_BAR = { ctx: Context -> TitleBar(ctx) }
    val TEXT_VIEW = { ctx: Context -> TextView(ctx) }
    val BUTTON = { ctx: Context -> Button(ctx) }
    val FLOW_LAYOUT = { ctx: Context -> InfFlowLayout(ctx) }
    val FRAME_LAYOUT = { ctx: Context -> _FrameLayout(ctx) }
    val VERTICAL_LAYOUT_FACTORY = { ctx: Context -> _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL } }
    val HORIZON_LAYOUT_FACTORY = { ctx: Context -> _LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL } }
}
