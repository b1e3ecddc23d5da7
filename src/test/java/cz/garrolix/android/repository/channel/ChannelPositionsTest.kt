/*
 * Feeds a playlist to ChannelPositions and reads each channel's number as well as the channel for
 * a number; invalidate comes before a new playlist is built.
 */
package cz.garrolix.android.repository.channel

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Channel numbering: TV channels count from 1 and radio from 501, each in playlist order. */
class ChannelPositionsTest {
    private val positions = ChannelPositions()

    /**
     * The type is nullable so that a channel without a type can be tested.
     */
    private fun channel(id: String, type: Channel.ChannelType?) = IpChannel(id = id, type = type)

    @Test
    fun channelsAreNumberedPerTypeInPlaylistOrder() {
        val tv1 = channel("ct1", Channel.ChannelType.TV)
        val radio1 = channel("radio1", Channel.ChannelType.RADIO)
        val tv2 = channel("ct2", Channel.ChannelType.TV)
        val radio2 = channel("radio2", Channel.ChannelType.RADIO)
        val unknown = channel("other", null)

        positions.buildIfNeeded(listOf(tv1, radio1, unknown, tv2, radio2))

        // Trace: tv1 gets 1, radio1 501, tv2 2 and radio2 502; the channel without a type gets no
        // number and takes none from the others.
        assertEquals(listOf(1, 501, 2, 502), listOf(tv1, radio1, tv2, radio2).map { positions.getNullablePosition(it) })
        assertNull(positions.getNullablePosition(unknown))
        assertEquals(radio2, positions.getChannel(502))

        // A new playlist renumbers from scratch: channels that left it lose their numbers.
        positions.invalidate()
        positions.buildIfNeeded(listOf(tv2))
        // tv2 was 2 before and is now 1, as the only TV channel.
        assertEquals(1, positions.getNullablePosition(tv2))
        assertNull(positions.getNullablePosition(tv1))
    }
}
