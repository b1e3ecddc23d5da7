/*
 * Joda-Time helpers: hour truncation, inclusive range checks, a same-day test, and Duration
 * formatting, either as translated day/hour/minute shortcuts or as a PeriodFormatter string with
 * optional seconds.
 */
package cz.garrolix.android.common.extensions

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

/**
 * DateTime instance with milliseconds, seconds and minutes removed
 */
fun DateTime.hourFloor(): DateTime = minusMillis(millisOfSecond).minusSeconds(secondOfMinute).minusMinutes(minuteOfHour)

fun DateTime.isEqualOrAfter(dateTime: DateTime): Boolean =
    isEqual(dateTime) || isAfter(dateTime)

fun DateTime.isEqualOrBefore(dateTime: DateTime): Boolean =
    isEqual(dateTime) || isBefore(dateTime)

fun DateTime.isIn(start: DateTime, end: DateTime): Boolean =
    this.isEqualOrAfter(start) && this.isEqualOrBefore(end)

/**
 * The day window is half-open, from midnight of now's day up to but excluding the next midnight.
 */
fun DateTime.isToday(now: DateTime): Boolean =
    this.isEqualOrAfter(now.withTimeAtStartOfDay()) && this.isBefore(now.withTimeAtStartOfDay().plusDays(1))

fun Duration.printDaysHoursMinutesOrNull(stringProvider: StringProvider, includeDays: Boolean = true): String? =
    printDaysHoursMinutes(stringProvider, includeDays)

fun Duration.printDaysHoursMinutesOrZero(stringProvider: StringProvider, includeDays: Boolean = true): String =
    printDaysHoursMinutes(stringProvider, includeDays) ?: "0"

/**
 * Seconds are dropped, and when days are excluded the hours keep the full day count; e.g. 90061 s
 * gives days 1, hours 1, minutes 1, or with includeDays false hours 25, minutes 1.
 */
private fun Duration.printDaysHoursMinutes(stringProvider: StringProvider, includeDays: Boolean): String? {
    val numberOfSeconds = standardSeconds

    val days: Long = if (includeDays) numberOfSeconds / 24 / 60 / 60 else 0
    val hours: Long = if (!includeDays) numberOfSeconds / 60 / 60 else numberOfSeconds % (24 * 60 * 60) / 60 / 60
    val minutes: Long = numberOfSeconds % (24 * 60 * 60) % (60 * 60) / 60

    return StringBuilder().run {
        if (days > 0) {
            append(stringProvider.translate(Translation.DAY_SHORTCUT, days.toInt())).append(" ")
        }

        if (hours > 0) {
            append(stringProvider.translate(Translation.HOUR_SHORTCUT, hours.toInt())).append(" ")
        }

        if (minutes > 0) {
            append(stringProvider.translate(Translation.MINUTE_SHORTCUT, minutes.toInt()))
        }

        // A duration under one minute builds nothing and yields null; trim removes the trailing
        // space left when minutes are zero.
        toString().run { if (this.isEmpty()) null else this.trim() }
    }
}

fun Duration.print(printSeconds: Boolean = false): String {
    // Hours and minutes are padded to two digits; seconds follow only when printSeconds is set.
    var builder = PeriodFormatterBuilder()
        .appendDays()
        .appendSuffix(".")
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendHours()
        .appendSuffix(":")
        .appendMinutes()

    if (printSeconds) {
        builder = builder
            .appendSuffix(":")
            .appendSeconds()
    }

    return builder.toFormatter().print(this.toPeriod())
}

/**
 * Integer division drops the remaining milliseconds rather than rounding.
 */
fun DateTime.getSeconds() = this.millis / 1000

/**
 * Adding 500 rounds half up for non-negative durations: 1499 ms gives 1, 1500 ms gives 2.
 */
fun Duration.toSecondsRounded(): Long = (this.millis + 500) / 1000
