/*
 * Turns times into display text using translated plurals and day names from StringProvider. A
 * count of remaining minutes becomes a minutes, hours or days phrase. A date becomes today,
 * yesterday, tomorrow, or a weekday with day and month.
 */
package cz.garrolix.android.util

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.dayNameTranslations
import org.joda.time.DateTime
import kotlin.math.ceil

fun formatRemainingTimeText(stringProvider: StringProvider, minutes: Int): String {

    // Hours and days round up: 90 becomes 2 hours and 1441 becomes 2 days. Zero shows as "< " plus
    // the one-minute plural. A negative count falls to else, and -5 gives ceil(-0.0035) = 0 days.
    return when (minutes) {
        0 -> "< " + stringProvider.translate(
            Translation.MINUTES_PLURAL,
            1
        )
        in 1..59 -> stringProvider.translate(
            Translation.MINUTES_PLURAL,
            minutes
        )
        in 60 until 24 * 60 -> stringProvider.translate(
            Translation.HOURS_PLURAL,
            ceil(minutes / 60.0).toInt()
        )
        else -> stringProvider.translate(
            Translation.DAYS_PLURAL,
            ceil(minutes / 1440.0).toInt()
        )
    }
}

fun getDayTitle(stringProvider: StringProvider, day: DateTime, timeInfo: TimeInfo): String {
    val now = timeInfo.now
    val limit = day.withTimeAtStartOfDay()

    // The day and now are each truncated to midnight in their own zones, then compared as
    // instants.
    if (limit.isEqual(now.withTimeAtStartOfDay())) {
        return stringProvider.translate(Translation.TODAY)
    } else if (limit.isEqual(now.minusDays(1).withTimeAtStartOfDay())) {
        return stringProvider.translate(Translation.YESTERDAY)
    } else if (limit.isEqual(now.plusDays(1).withTimeAtStartOfDay())) {
        return stringProvider.translate(Translation.TOMORROW)
    } else {
        // Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, so the index is 0..6 and
        // dayNameTranslations must start with Monday. The pattern gives text such as "05. 03.".
        val dayName = dayNameTranslations[day.dayOfWeek - 1]
        return stringProvider.translate(dayName) + ", " + day.toString("dd. MM.")
    }
}
