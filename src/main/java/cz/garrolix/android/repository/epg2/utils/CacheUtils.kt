/*
 * Helpers for hour-granular caching: a date-time to integer key, whole hours between instants, and
 * inclusive range overlap.
 */
package cz.garrolix.android.repository.epg2.utils

import kotlin.ranges.IntRange

import org.joda.time.DateTime
import org.joda.time.Duration

internal fun DateTime.getFullEventCacheKey(): Int {
    return this.toString("yyyyMMddHH").toInt()
}

internal fun getDurationInHours(start: Long, end: Long): Int {
    return Duration(start, end).standardHours.toInt()
}

internal infix fun IntRange.isIntervalOverlap(range: IntRange): Boolean {
    // Ends are inclusive, so 1..3 and 3..5 overlap.
    return this.first <= range.last && range.first <= this.last
}
