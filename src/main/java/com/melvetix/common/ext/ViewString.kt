package com.melvetix.common.ext

import android.view.View

/**
 * Plain-call form of [View.string], for callers that pass the view first.
 */
fun string(view: View, res: Int, vararg args: String): String = view.string(res, *args)
