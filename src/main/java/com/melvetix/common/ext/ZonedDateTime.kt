/*
 * Extension helpers that convert between epoch milliseconds, pattern-formatted text and ThreeTen
 * ZonedDateTime values, and that snap a time to day, hour, minute or year boundaries. Conversions
 * from Long use the DEFAULT zone unless given another, and the day helpers are built on that
 * conversion. The calendar helpers keep the receiver's zone and return new values rather than
 * changing the receiver.
 */
package com.melvetix.common.ext

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

/**
 * Read once, when this file's top-level values are initialised, so a later change to the system
 * default zone is not seen here.
 */
val DEFAULT = ZoneId.systemDefault()

fun ZonedDateTime.toEpochMilli(): Long = toInstant().toEpochMilli()

fun Long.toZonedDateTime(id: ZoneId = DEFAULT): ZonedDateTime =
    ZonedDateTime.ofInstant(Instant.ofEpochMilli(this), id)

/**
 * The text must carry zone or offset information for ZonedDateTime.parse to succeed. A bad pattern
 * or unparsable text prints the stack trace and yields 0L, which cannot be told apart from the
 * epoch itself.
 */
fun String.toEpochMilli(format: String): Long = try {
    val formatter = DateTimeFormatter.ofPattern(format)
    val time = ZonedDateTime.parse(this, formatter)
    time.toEpochMilli()
} catch (e: Exception) {
    e.printStackTrace()
    0L
}

/**
 * Gives the last representable instant of the same local day, 23:59:59.999999999, keeping date and
 * zone.
 */
fun ZonedDateTime.max(): ZonedDateTime = this
    .withHour(23)
    .withMinute(59)
    .withSecond(59)
    .withNano(LocalTime.MAX.nano)

fun ZonedDateTime.min(): ZonedDateTime = this
    .withHour(0)
    .withMinute(0)
    .withSecond(0)
    .withNano(LocalTime.MIN.nano)

fun ZonedDateTime.truncate2Sec(): ZonedDateTime = truncatedTo(ChronoUnit.SECONDS)

fun ZonedDateTime.truncate2Min(): ZonedDateTime = truncatedTo(ChronoUnit.MINUTES)

fun ZonedDateTime.truncate2Hours(): ZonedDateTime = truncatedTo(ChronoUnit.HOURS)

fun ZonedDateTime.truncate2Day(): ZonedDateTime = truncatedTo(ChronoUnit.DAYS)

/**
 * Steps back from the start of the day to the first of January: for 5 March in a non-leap year,
 * dayOfYear is 64, so 63 days are subtracted.
 */
fun ZonedDateTime.truncate2Years(): ZonedDateTime = truncate2Day().minusDays(dayOfYear - 1)

/**
 * Inside the body, the Long argument resolves to ZonedDateTime's own member, so these Int
 * overloads widen and delegate without recursing.
 */
fun ZonedDateTime.plusYears(years: Int): ZonedDateTime = plusYears(years.toLong())

fun ZonedDateTime.plusMonths(months: Int): ZonedDateTime = plusMonths(months.toLong())

fun ZonedDateTime.plusDays(days: Int): ZonedDateTime = plusDays(days.toLong())

fun ZonedDateTime.plusHours(hours: Int): ZonedDateTime = plusHours(hours.toLong())

fun ZonedDateTime.plusMinutes(minute: Int): ZonedDateTime = plusMinutes(minute.toLong())

fun ZonedDateTime.minusYears(years: Int): ZonedDateTime = minusYears(years.toLong())

fun ZonedDateTime.minusMonths(months: Int): ZonedDateTime = minusMonths(months.toLong())

fun ZonedDateTime.minusDays(days: Int): ZonedDateTime = minusDays(days.toLong())

fun ZonedDateTime.minusHours(hours: Int): ZonedDateTime = minusHours(hours.toLong())

fun ZonedDateTime.minusMinutes(minute: Int): ZonedDateTime = minusMinutes(minute.toLong())

/**
 * The name follows the default locale at the time of the call, so the same day can give different
 * text on different devices.
 */
fun DayOfWeek.shortName(): String = getDisplayName(TextStyle.SHORT, Locale.getDefault())

fun Month.shortName(): String = getDisplayName(TextStyle.SHORT, Locale.getDefault())

/**
 * Each side is cut to midnight in its own zone, and isEqual then compares those two midnights as
 * instants.
 */
fun ZonedDateTime.isSameDay(time: ZonedDateTime): Boolean =
    this.truncatedTo(ChronoUnit.DAYS).isEqual(time.truncatedTo(ChronoUnit.DAYS))

/**
 * Both millisecond values are placed in DEFAULT, so the result depends on the device's zone.
 */
fun Long.isSameDay(other: Long): Boolean = toZonedDateTime().isSameDay(other.toZonedDateTime())
