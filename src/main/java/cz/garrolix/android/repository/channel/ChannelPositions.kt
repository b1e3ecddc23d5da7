package cz.garrolix.android.repository.channel

import cz.garrolix.android.common.extensions.findKeyByValue
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpChannel
import javax.inject.Inject
import javax.inject.Singleton

private const val IP_CHANNEL_ORDER = 0
private const val DVB_CHANNEL_ORDER = 1

/**
 *  Maps channels to positions. Channels are ordered by instance type (IP channels first),
 *  grouped by channel type and numbered within each group: TV channels from 1, radio channels from 501.
 */
@Singleton
class ChannelPositions @Inject constructor() {

    private val positions = mutableMapOf<Channel, Int>()
    private var needsRebuild = true

    @Deprecated("Use getNullablePosition instead", ReplaceWith("getNullablePosition(channel)"))
    fun getPosition(channel: Channel) = positions[channel] ?: -1
    fun getNullablePosition(channel: Channel) = positions[channel]
    /**
     * This is a linear search over all entries, returning null when no channel holds that
     * position.
     */
    fun getChannel(position: Int) = positions.findKeyByValue { it == position }

    /**
     * Any channel class other than IpChannel throws here, so building positions fails for such a
     * list.
     */
    private fun Channel.computeInstanceOrder(): Int {
        return when (this) {
            is IpChannel -> IP_CHANNEL_ORDER
            else -> throw IllegalArgumentException("Please specify order for class ${this::class.java.simpleName}")
        }
    }

    internal fun buildIfNeeded(channels: List<Channel>) {
        if (!needsRebuild) return
        // Old entries are dropped so channels no longer in the list get no position.
        positions.clear()

        // first order by type, that's either IP or DVB channel order
        channels.sortedBy { it.computeInstanceOrder() }
            .groupBy { it.type }
            .forEach { (channelType, channels) ->
                val offset = when (channelType) {
                    Channel.ChannelType.TV -> 1
                    // Channel types other than TV and RADIO are skipped and keep a null position.
                    Channel.ChannelType.RADIO -> 501
                    else -> return@forEach
                }
                // sortedBy is stable, so input order is kept within a group. For example, the
                // third TV channel gets 3 and the first radio channel gets 501.
                channels.forEachIndexed { index, channel ->
                    positions[channel] = index + offset
                }
            }
    }

    internal fun invalidate() {
        needsRebuild = true
    }

}
