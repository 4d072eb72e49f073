package com.ixrodex

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixrodex.basic.GlobalApi
import com.ixrodex.utils.GlobalHelper

/**
 * Usage metrics: each call sends one event (metric id, section, values, current meeting) through
 * GlobalApi.trackEvent2CmsV2. Nothing is sent while nobody is signed in; failures are dropped.
 */
enum class CxMetrics {
    Booking;

    fun tracking(id: Int, vararg values: String?) = send(id, name, values)

    companion object {

        fun tracking(id: Int, vararg values: String?) = send(id, "", values)

        private fun send(id: Int, section: String, values: Array<out String?>) {
            if (GlobalHelper.user == null) return
            val event = JsonObject()
            event.addProperty("id", id)
            event.addProperty("section", section)
            event.addProperty("meetingId", GlobalHelper.meeting?.id ?: "")
            event.add("values", JsonArray().apply { values.forEach { add(it ?: "") } })
            GlobalApi().trackEvent2CmsV2(event).subscribe({}, {})
        }
    }
}
