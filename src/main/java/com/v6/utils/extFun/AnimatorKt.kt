/*
 * Lambda-based adapters for animator and view-animation listeners, so callers pass only the
 * callbacks they need instead of implementing every interface method.
 */
package com.v6.utils.extFun

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.Animation

/**
 * Each callback defaults to a no-op and repeat events are ignored; crossinline is required because
 * the lambdas run inside an anonymous object.
 */
inline fun ValueAnimator.addListener(
        crossinline onAnimationStart: (Animator) -> Unit = {},
        crossinline onAnimationEnd: (Animator) -> Unit = {},
        crossinline onAnimationCancel: (Animator) -> Unit = {}) {

    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            onAnimationCancel.invoke(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            onAnimationStart.invoke(animation)
        }
    })

}

/**
 * Only the end event reaches the lambda, and the animation's single listener slot is replaced.
 */
inline fun Animation.setAnimationListener(crossinline onAnimationEnd: (animation: Animation?) -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            onAnimationEnd.invoke(animation)
        }

        override fun onAnimationStart(animation: Animation?) {}
    })
}
