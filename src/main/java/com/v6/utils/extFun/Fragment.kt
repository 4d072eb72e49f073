/*
 * Inflate animation resources through the fragment's context, which is null while the fragment is
 * not attached.
 */
package com.v6.utils.extFun

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment

fun Fragment.loadStateListAnimator(animator: Int): StateListAnimator = AnimatorInflater.loadStateListAnimator(context, animator)

fun Fragment.loadAnimation(anim: Int): Animation = AnimationUtils.loadAnimation(context, anim)
