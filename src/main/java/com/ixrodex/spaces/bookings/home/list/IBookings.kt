/*
 * Declares a bookings reload over a start–end window, answered by a Boolean Single.
 */
package com.ixrodex.spaces.bookings.home.list

import io.reactivex.Single

interface IBookings {
    fun notifyChangeData(refresh: Boolean = false, start: Long, end: Long): Single<Boolean>
}
