/*
 * Models the cells of an EPG grid as one sealed hierarchy: channel headers, hour timeline marks,
 * day markers and programme events. Each subtype bases equality on a single key, or on channel
 * index plus times for events, and events also sort by start and carry a midpoint.
 */
package cz.garrolix.android.repository.epg2.item

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime
import org.joda.time.Seconds

/**
 * Sealed, so a when over items must cover all four subtypes.
 */
sealed class EpgItem {

    class ChannelItem (
        val channel: Channel,
        val channelIndex: Int,
        val channelPosition: Int?
    ) : EpgItem() {

        // Items are identified by the channel only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ChannelItem
            if (channel != other.channel) return false

            return true
        }

        override fun hashCode() = channel.hashCode()

        override fun toString() =
            "ChannelItem(channel=$channel, channelIndex=$channelIndex, channelPosition=$channelPosition)"
    }

    class TimelineItem (
        val hour: DateTime,
        val type: Type
    ) : EpgItem() {
        enum class Type {
            LEFT_EDGE,    /* draw just on visible part of epg in screen */
            REGULAR,      /* draw whole */
            RIGHT_EDGE    /* draw just on visible part of epg in screen */
        }

        /**
         * The window spans one hour centred on the mark: for hour 14:00, drawFrom is 13:30 and
         * drawTo is 14:30.
         */
        val drawFrom: DateTime = hour.minusMinutes(30)
        val drawTo: DateTime = hour.plusMinutes(30)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TimelineItem
            // The type and the draw window are ignored, so LEFT_EDGE and REGULAR marks at the same
            // hour are equal.
            if (hour != other.hour) return false

            return true
        }

        override fun hashCode() = hour.hashCode()

        override fun toString() =
            "TimelineItem(hour=$hour, type=$type, drawFrom=$drawFrom, drawTo=$drawTo)"
    }

    class DayItem(var day: DateTime) : EpgItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as DayItem
            if (day != other.day) return false

            return true
        }

        override fun hashCode() = day.hashCode()

        override fun toString() = "DayItem(day=$day)"
    }

    class Event(
        val channel: Channel,
        val program: Program,
        val channelIndex: Int,
        val isRecorded: Boolean
    ) : EpgItem(), Comparable<Event> {
        val from = program.startTime
        val to = program.endTime
        /**
         * The midpoint is in whole seconds: 10:00 to 10:45 is 2700 s, half is 1350, giving
         * 10:22:30; an odd count drops the half second.
         */
        val centerTime: DateTime = from.plusSeconds( Seconds.secondsBetween(from, to).seconds / 2 )

        override fun toString() = "${javaClass.simpleName} ( $channelIndex, $from - $to ) "

        /**
         * Orders by start only, so events on different channels with equal starts compare as 0
         * without being equal.
         */
        override fun compareTo(other: Event) = from.compareTo(other.from)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Event
            // The channel, program and isRecorded are ignored; matching channel index, start and
            // end is enough.
            if (channelIndex!= other.channelIndex) return false
            if (from != other.from) return false
            if (to != other.to) return false

            return true
        }

        override fun hashCode() = 31 * (31 * channelIndex + from.hashCode()) + to.hashCode()
    }
}
