/*
 * Lets callers attach Animation listener callbacks as lambdas, passing only the events they need;
 * each lambda runs with the animation as its receiver.
 */
package com.melvetix.widget.animations

import android.view.animation.Animation

/**
 * Replaces any listener already set on the animation.
 */
fun Animation.addListener(onStart: Animation.() -> Unit = {},
                          onEnd: Animation.() -> Unit = {},
                          onRepeat: Animation.() -> Unit = {}) = setAnimationListener(object : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
        onRepeat.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation) {
        onEnd.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation) {
        onStart.invoke(animation)
    }
})
