package com.melvetix.widget.dsl

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dimen(resource: Int): Int = context.dimen(resource)

fun Context.color(resource: Int): Int = ContextCompat.getColor(this, resource)

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener(l)
