/*
 * Undoes a NotificationsItemHolder's delete animation when the delete did not happen, fading the
 * row back in and sliding its content back from one width off to the left. It fits wherever an
 * RxJava Consumer of Boolean is taken, and NotifsAdapter calls accept directly.
 */
package com.ixrodex.notifications.ui.list

import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import com.ixrodex.R

import io.reactivex.functions.Consumer

class ReadStateAnimationConsumer<T>(private val holder: NotifsAdapter.NotificationsItemHolder) : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        // A true result does nothing and leaves the row faded out; false plays both reverse
        // animations over 680 ms, against 320 ms for the delete.
        if (!b) {
            val disappearAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
            disappearAnimation.interpolator = AccelerateInterpolator()
            disappearAnimation.run {
                fillAfter = true
                duration = 680
            }
            holder.view.startAnimation(disappearAnimation)
            //translate刚好到最左边，Restore才有效果
            val xTranslateAnimation: TranslateAnimation = TranslateAnimation(
                    -1 * holder.view.findViewById<LinearLayout>(R.id.notification_item_content).width.toFloat(), 0f,
                    0f, 0f
            )
            xTranslateAnimation.interpolator = DecelerateInterpolator()
            xTranslateAnimation.run {
                fillAfter = true
                duration = 680
            }
            holder.view.findViewById<LinearLayout>(R.id.notification_item_content).startAnimation(xTranslateAnimation)
        }
    }
}
