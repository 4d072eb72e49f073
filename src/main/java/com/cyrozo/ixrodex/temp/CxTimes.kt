package com.cyrozo.ixrodex.temp

import cococ.widget.utils.CAppTime
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Server times (GMT) re-formatted for display. */
object CxTimes {

    /** [time] read as [fromFormat] in GMT, written as [toFormat] in [timeZone]; unreadable input comes back as given. */
    fun covertCustom(time: String?, toFormat: String, fromFormat: String = CAppTime.SERVER_FORMAT,
                     timeZone: TimeZone = CAppTime.Config.TimeZone): String {
        if (time.isNullOrEmpty()) return ""
        val date = try {
            SimpleDateFormat(fromFormat, Locale.US).apply { this.timeZone = TimeZone.getTimeZone("GMT") }.parse(time)
        } catch (e: Exception) {
            null
        } ?: return time
        return SimpleDateFormat(toFormat, Locale.US).apply { this.timeZone = timeZone }.format(date)
    }
}

/** A media duration in milliseconds as "m:ss", or "h:mm:ss" from an hour on. */
fun Long.getMediaTimeformatDuration(): String {
    val seconds = this / 1000
    return if (seconds >= 3600) String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    else String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}
