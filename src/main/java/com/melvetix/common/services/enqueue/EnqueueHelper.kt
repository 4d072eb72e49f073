/*
 * Global settings read by ExecutorService: notification icons, where -1 means unset, and
 * thread-pool sizing.
 */
package com.melvetix.common.services.enqueue

import androidx.annotation.DrawableRes

import java.util.concurrent.TimeUnit

object EnqueueHelper {

    @DrawableRes
    var mSmallIcon = -1

    @DrawableRes
    var mLargeIcon = -1

    var corePoolSize = 3
    var maximumPoolSize = 5
    var keepAliveTime = 5L
    var mTimeUnit = TimeUnit.SECONDS

}
