/*
 * Converts date-time strings between patterns and zones, compares calendar days and turns elapsed
 * time into short labels. String formatting first goes through timestamp, which reads a local
 * date-time without a zone, places it in the input zone and returns epoch milliseconds. The Long
 * overload of format then shows that instant in the output zone. A string that fails to parse
 * becomes 0, so it is shown as the epoch instant and no exception is thrown. The object has no
 * mutable state.
 */
package com.ixrodex.utils

import com.melvetix.common.ext.toZonedDateTime
import java.util.Calendar
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

/**
 * Helpful date and time methods
 */
object AppTime {

    const val DEFAULT_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DEFAULT_OUTPUT_FORMAT = "MMM d, yyyy HH:mm"
    val DEFAULT_INPUT_ZONE = ZoneId.of("UTC")!!
    /**
     * This is read once, when the object is first initialized, so a later change to the device
     * zone is not seen by the default arguments.
     */
    val DEFAULT_OUTPUT_ZONE = ZoneId.systemDefault()!!

    fun timestamp(
        inputTime: String,
        inputFormat: String = DEFAULT_INPUT_FORMAT,
        zoneId: ZoneId = DEFAULT_INPUT_ZONE
    ): Long {
        return try {
            val formatter = DateTimeFormatter.ofPattern(inputFormat)
            val dateTime = LocalDateTime.parse(inputTime, formatter)
            dateTime.atZone(zoneId)
                .toInstant()
                .toEpochMilli()
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            // Zero is the epoch instant, so the caller can't tell it apart from a real timestamp
            // at the epoch.
            0
        }
    }

    fun format(
        inputTime: String,
        inputFormat: String = DEFAULT_INPUT_FORMAT,
        inputTimeZone: ZoneId = ZoneId.of("UTC"),
        outputFormat: String = DEFAULT_OUTPUT_FORMAT,
        outputTimeZone: ZoneId = DEFAULT_OUTPUT_ZONE
    ): String {
        // For example, a UTC time of 12:00 becomes 17:00 when the output zone is five hours ahead
        // of UTC.
        return format(timestamp(inputTime, inputFormat, inputTimeZone), outputFormat, outputTimeZone)
    }

    fun format(
        inputTime: Long,
        outputFormat: String = DEFAULT_OUTPUT_FORMAT,
        outputTimeZone: ZoneId = DEFAULT_OUTPUT_ZONE
    ): String {
        return Instant.ofEpochMilli(inputTime).atZone(outputTimeZone)
            .format(DateTimeFormatter.ofPattern(outputFormat))
    }

    fun isSameDate(time1: Long, time2: Long): Boolean {
        return isSameDate(Date(time1), Date(time2))
    }

    /**
     * Calendar.getInstance uses the default zone, so two instants count as the same date by the
     * device's local calendar and not by UTC.
     */
    fun isSameDate(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date1

        val cal2 = Calendar.getInstance()
        cal2.time = date2

        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
    }


    /**
     * @param start timestamp
     * @param end timestamp, default is current timestamp
     * @return duration
     */
    fun toDuration(start: Long, end: Long = System.currentTimeMillis()): String {
        val startDate = start.toZonedDateTime()
        val endDate = end.toZonedDateTime()
        // The branches are tried in order, and each takes the largest unit that still fits. 45
        // minutes gives "45m" and 60 minutes gives "1h". 24 hours gives "24h", but 25 hours falls
        // through to days and gives "1d". 40 days is 1 whole month, so it gives "1mon", and 13
        // months gives "1y".
        return when {
            // When end is at or before start, the result is "now". Differences under one minute
            // also give "now".
            0L >= startDate.until(endDate, ChronoUnit.MINUTES) -> {
                "now"
            }
            (1..59).contains(
                startDate.until(
                    endDate,
                    ChronoUnit.MINUTES
                )
            ) -> "${startDate.until(endDate, ChronoUnit.MINUTES)}m"
            (1..24).contains(
                startDate.until(
                    endDate,
                    ChronoUnit.HOURS
                )
            ) -> "${startDate.until(endDate, ChronoUnit.HOURS)}h"
            // Days are only shown while less than a whole month has passed
            startDate.until(endDate, ChronoUnit.MONTHS) <= 0L &&
                    (1..31).contains(startDate.until(endDate, ChronoUnit.DAYS)) -> {
                "${
                    startDate.until(
                        endDate,
                        ChronoUnit.DAYS
                    )
                }d"
            }
            (1..11).contains(startDate.until(endDate, ChronoUnit.MONTHS)) -> "${
                startDate.until(
                    endDate,
                    ChronoUnit.MONTHS
                )
            }mon"
            else -> "${
                startDate.until(
                    endDate,
                    ChronoUnit.YEARS
                )
            }y"
        }
    }
}
