/*
 * EpgRange is a time window with optional channel bounds, checked on construction so that start
 * never follows end. Containment checks include both ends and drive the overlap test. Ranges sort
 * by start time alone, while equality looks at all four fields.
 */
package cz.garrolix.android.entities.epg

import cz.garrolix.android.common.extensions.isEqualOrAfter
import cz.garrolix.android.common.extensions.isEqualOrBefore
import org.joda.time.DateTime

data class EpgRange(val start: DateTime, val end: DateTime, val channelFrom: Int = 0, val channelTo: Int = 0) : Comparable<EpgRange> {

    init {
        // Equal start and end are allowed, giving a zero-length range.
        if (start.isAfter(end)) throw IllegalArgumentException("Start range can't be after end range ($this)")
    }

    fun isInRangeX(dateTime: DateTime): Boolean {
        // Inclusive at both ends, so a time equal to start or end counts as inside.
        return dateTime.isEqualOrAfter(start) && dateTime.isEqualOrBefore(end)
    }

    /**
     * For example, start 10:00 and end 12:00 give 11:00; integer division drops an odd
     * millisecond.
     */
    fun getCenterTime(): DateTime = DateTime(start.millis + (end.millis - start.millis) / 2)

    override fun compareTo(other: EpgRange): Int {
        // Two ranges with the same start compare as 0 even when their ends or channels differ.
        return start.millis.compareTo(other.start.millis)
    }

    override fun toString(): String {
        return "${start.toString("d.M.Y HH:mm")} - ${end.toString("d.M.Y HH:mm")} $channelFrom $channelTo"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EpgRange

        if (start != other.start) return false
        if (end != other.end) return false
        if (channelFrom != other.channelFrom) return false
        if (channelTo != other.channelTo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.millis.hashCode()
        result = 31 * result + end.millis.hashCode()
        result = 31 * result + channelFrom
        result = 31 * result + channelTo
        return result
    }

    /**
     * Check whether given [EpgRange] overlaps the current range.
     */
    fun overlaps(range: EpgRange): Boolean {
        // Either one of the other range's ends falls inside this one, or the other range
        // fully encloses this one.
        return isInRangeX(range.start) || isInRangeX(range.end) || range.isInRangeX(start)
    }
}
