/*
 * Fragment helpers that load animators and view animations from resources with the fragment's
 * context, and run work on the UI thread through the hosting activity.
 */
package com.melvetix.common.ext

import android.animation.AnimatorInflater
import android.os.Build
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Fragment.loadStateListAnimator(@AnimatorRes animator: Int) =
    AnimatorInflater.loadStateListAnimator(context, animator)

fun Fragment.loadAnimation(@AnimRes anim: Int) = AnimationUtils.loadAnimation(context, anim)

fun Fragment.runOnUiThread(action: () -> Unit) {
    // With no activity attached, the action is dropped silently.
    lifecycleActivity?.runOnUiThread(action)
}
