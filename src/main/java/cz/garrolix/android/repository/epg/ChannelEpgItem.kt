/*
 * Represents one entry in a channel's EPG row: a broadcast program, a left or right edge
 * placeholder, a loading placeholder or a no-data marker. Entries sort by compareKey and are equal
 * only when both concrete class and equalKey match. Data entries can test whether a neighbour is
 * directly adjacent in time.
 */
package cz.garrolix.android.repository.epg

import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playbase.Channel

sealed class ChannelEpgItem(val channel: Channel) : Comparable<ChannelEpgItem> {

    abstract val compareKey: Long

    abstract val equalKey: Any

    override fun compareTo(other: ChannelEpgItem) = compareKey.compareTo(other.compareKey)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChannelEpgItem

        // Channel is not compared, so entries of different channels with the same key are equal.
        if (equalKey != other.equalKey) return false

        return true
    }

    override fun hashCode() = equalKey.hashCode()


    class Data(val playable: TsPlayable) : ChannelEpgItem(playable.channel) {

        val program = playable.program

        // True when this program ends exactly when the other starts; a Right edge always counts as
        // following.
        fun isPreviousOf(item: ChannelEpgItem) = when (item) {
            is Data -> program.endTime.isEqual(item.program.startTime)
            is EdgeMock.Right -> true
            is EdgeMock.Left,
            is NoDataMock,
            is LoadingMock -> false
        }

        fun isNextOf(item: ChannelEpgItem) = when (item) {
            is Data -> program.startTime.isEqual(item.program.endTime)
            is EdgeMock.Left -> true
            is EdgeMock.Right,
            is NoDataMock,
            is LoadingMock -> false
        }

        override val compareKey = program.startTime.millis

        override val equalKey = program
    }

    // Edge mocks sort before (Left) or after (Right) every other item of the channel.
    sealed class EdgeMock(channel: Channel) : ChannelEpgItem(channel) {

        class Left(channel: Channel) : EdgeMock(channel) {

            override val compareKey = Long.MIN_VALUE

            override val equalKey = compareKey
        }

        class Right(channel: Channel) : EdgeMock(channel) {

            override val compareKey = Long.MAX_VALUE

            override val equalKey = compareKey
        }
    }

    /**
     * With mockNumber 0 the key is -1, with 2 it is -3, so loading items sort after Left and
     * before Data items with positive start millis.
     */
    class LoadingMock(channel: Channel, val mockNumber: Int) : ChannelEpgItem(channel) {

        // Negative keys keep each loading placeholder distinct.
        override val compareKey = -1L - mockNumber

        override val equalKey = compareKey
    }

    class NoDataMock(val playable: LivePlayable) : ChannelEpgItem(playable.channel) {

        override var compareKey = 0L
            private set

        /**
         * Every NoDataMock equals every other, and its key of 0 sorts it after loading items.
         */
        override val equalKey: Any = 0L
    }
}
