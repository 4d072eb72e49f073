/*
 * Adds Int extensions for a small time DSL. Sub-day units become Durations and day-or-larger units
 * become Periods, and either one can be moved back or forward from the local clock. A Duration
 * shift gives a LocalDateTime, and a Period shift gives a LocalDate, which has no time of day. The
 * infix overloads ignore their argument: only its type, fromNow or ago, picks the direction.
 */
@file:JvmName("AppTimeKt")

package com.ixrodex.utils

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period

val Int.nanoseconds: Duration
    get() = Duration.ofNanos(this.toLong())

/**
 * Multiplying by 1000L turns the value into a Long first, so large Int values don't overflow
 * before the conversion to nanoseconds.
 */
val Int.microseconds: Duration
    get() = Duration.ofNanos(this * 1000L)

val Int.milliseconds: Duration
    get() = Duration.ofMillis(this.toLong())

val Int.seconds: Duration
    get() = Duration.ofSeconds(this.toLong())

val Int.minutes: Duration
    get() = Duration.ofMinutes(this.toLong())

val Int.hours: Duration
    get() = Duration.ofHours(this.toLong())

/**
 * Periods count calendar units and not fixed lengths, so a day across a daylight-saving change is
 * not tied to 24 hours.
 */
val Int.days: Period
    get() = Period.ofDays(this)

val Int.weeks: Period
    get() = Period.ofWeeks(this)

/**
 * Moving a LocalDate by months clamps to the last valid day of the month, so the last day of
 * January plus 1 month lands on the last day of February.
 */
val Int.months: Period
    get() = Period.ofMonths(this)

val Int.years: Period
    get() = Period.ofYears(this)

/**
 * The subtraction uses a local date-time with no zone, so daylight-saving gaps and overlaps are
 * not taken into account.
 */
val Duration.ago: LocalDateTime
    get() = baseTime().minus(this)

val Duration.fromNow: LocalDateTime
    get() = baseTime().plus(this)

/**
 * The result is a date only, so 1.days.ago is yesterday's date, not a moment exactly 24 hours
 * earlier.
 */
val Period.ago: LocalDate
    get() = baseDate().minus(this)

val Period.fromNow: LocalDate
    get() = baseDate().plus(this)

infix fun Int.nanoseconds(fromNow: fromNow): LocalDateTime {
    return baseTime().plusNanos(this.toLong())
}

infix fun Int.nanoseconds(ago: ago): LocalDateTime {
    return baseTime().minusNanos(this.toLong())
}

infix fun Int.microseconds(fromNow: fromNow): LocalDateTime {
    return baseTime().plusNanos(this * 1000L)
}

infix fun Int.microseconds(ago: ago): LocalDateTime {
    return baseTime().minusNanos(this * 1000L)
}

infix fun Int.milliseconds(fromNow: fromNow): LocalDateTime {
    // A millisecond is 1,000,000 nanoseconds, so 5 becomes 5,000,000 nanos.
    return baseTime().plusNanos(this * 1000_000L)
}

infix fun Int.milliseconds(ago: ago): LocalDateTime {
    return baseTime().minusNanos(this * 1000_000L)
}

infix fun Int.seconds(fromNow: fromNow): LocalDateTime {
    return baseTime().plusSeconds(this.toLong())
}

infix fun Int.seconds(ago: ago): LocalDateTime {
    return baseTime().minusSeconds(this.toLong())
}

infix fun Int.minutes(fromNow: fromNow): LocalDateTime {
    return baseTime().plusMinutes(this.toLong())
}

infix fun Int.minutes(ago: ago): LocalDateTime {
    return baseTime().minusMinutes(this.toLong())
}

infix fun Int.hours(fromNow: fromNow): LocalDateTime {
    return baseTime().plusHours(this.toLong())
}

infix fun Int.hours(ago: ago): LocalDateTime {
    return baseTime().minusHours(this.toLong())
}

infix fun Int.days(fromNow: fromNow): LocalDate {
    return baseDate().plusDays(this.toLong())
}

infix fun Int.days(ago: ago): LocalDate {
    return baseDate().minusDays(this.toLong())
}

infix fun Int.weeks(fromNow: fromNow): LocalDate {
    return baseDate().plusWeeks(this.toLong())
}

infix fun Int.weeks(ago: ago): LocalDate {
    return baseDate().minusWeeks(this.toLong())
}

infix fun Int.months(fromNow: fromNow): LocalDate {
    return baseDate().plusMonths(this.toLong())
}

infix fun Int.months(ago: ago): LocalDate {
    return baseDate().minusMonths(this.toLong())
}

infix fun Int.years(fromNow: fromNow): LocalDate {
    return baseDate().plusYears(this.toLong())
}

infix fun Int.years(ago: ago): LocalDate {
    return baseDate().minusYears(this.toLong())
}

/**
 * Each call reads the clock again, so two expressions evaluated one after another can be based on
 * different moments.
 */
private fun baseDate(): LocalDate {
    return LocalDate.now()
}

private fun baseTime(): LocalDateTime {
    return LocalDateTime.now()
}
