/*
 * Time tests for a program relative to a given moment: its midpoint, whether it is airing, and
 * which calendar day it starts on.
 */
package cz.garrolix.android.entities.extensions

import cz.garrolix.android.common.extensions.isEqualOrAfter
import cz.garrolix.android.common.extensions.isEqualOrBefore
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime
import org.joda.time.Seconds

fun Program.getCenterTime(): DateTime {
    // The gap is counted in whole seconds and halved with integer division, so a 61 s program
    // centres 30 s after its start.
    val secondsBetween = Seconds.secondsBetween(startTime, endTime)
    return startTime.plusSeconds(secondsBetween.seconds / 2)
}

fun Program?.isLive(now: DateTime): Boolean {
    if (this == null) {
        return false
    }
    // Both bounds are inclusive, so the program counts as live at its exact start and end
    // instants.
    return startTime.isEqualOrBefore(now) && endTime.isEqualOrAfter(now)
}

fun Program?.isLive(timeInfo: TimeInfo) = isLive(timeInfo.now)

fun Program.isTomorrow(now: DateTime)
        = startTime.withTimeAtStartOfDay().isEqual(now.plusDays(1).withTimeAtStartOfDay())

fun Program.isYesterday(now: DateTime)
        = startTime.withTimeAtStartOfDay().isEqual(now.minusDays(1).withTimeAtStartOfDay())

fun Program.isToday(now: DateTime)
        = startTime.withTimeAtStartOfDay().isEqual(now.withTimeAtStartOfDay())
