/*
 * Picks the number shown for a channel: its lcnOrder when userServiceUtil reports LCN active,
 * otherwise a ChannelPositions entry or a caller-supplied fallback.
 */
package cz.garrolix.android.repository.channel

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.repository.service.UserServiceUtil
import javax.inject.Inject

class ChannelPositionUtil @Inject constructor(
    private val channelPositions: ChannelPositions,
    private val userServiceUtil: UserServiceUtil,
) {
    /**
     * Null when ChannelPositions has no entry, e.g. non-TV/radio channels or before its map is
     * built.
     */
    fun getDisplayedPosition(channel: Channel): Int? =
        if (userServiceUtil.isLcnActive) {
            channel.lcnOrder
        } else {
            channelPositions.getNullablePosition(channel)
        }

    /**
     * fallbackPosition applies only while LCN is inactive.
     */
    fun getDisplayedPosition(channel: Channel, fallbackPosition: Int): Int? =
        if (userServiceUtil.isLcnActive) {
            channel.lcnOrder
        } else {
            fallbackPosition
        }
}
