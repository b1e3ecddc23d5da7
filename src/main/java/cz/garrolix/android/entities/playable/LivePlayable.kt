/*
 * Plays a channel live. The current program is looked up from the provider each time it is read,
 * using now shifted back by broadcastTimeDiffMs. Seeking and resuming depend on whether timeshift
 * applies to that program. Identity rests on the channel alone.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program

class LivePlayable internal constructor(
    internal override val playableData: LivePlayableData,
    private val provider: PlayableLiveDataProvider,
    timeInfo: TimeInfo
) : BroadcastPlayable(timeInfo) {

    override val isContentLive = true

    /**
     * The clone gets fresh data holding the same channel, while the provider is shared.
     */
    override fun clone() =
        withClonedData(LivePlayable(LivePlayableData(playableData.channel), provider, timeInfo))

    override val program: Program?
        get() = provider.getCurrentLiveProgram(channel, now.minusMillis(broadcastTimeDiffMs))

    /**
     * Playback is blocked only for the two lock states NO_ACCESS and NETWORK_NOT_ALLOWED.
     */
    override val canBePlayed
        get() = !channel.locked.run { this == Channel.Locked.NO_ACCESS || this == Channel.Locked.NETWORK_NOT_ALLOWED }

    override val canBePaused
        get() = true

    /**
     * Resuming is allowed only where seeking is.
     */
    override val canBeResumed
        get() = canBeSeeked

    override val canBeSeeked
        get() = isTsPlayable(program, channel, now)

    /**
     * Two live playables of the same channel are equal regardless of offsets, and hashCode matches
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LivePlayable) return false

        return channel == other.channel
    }

    override fun hashCode() = channel.hashCode()

    /**
     * The id falls back from the program's event id, to its channel id, to the channel's id.
     */
    override val id
        get() = program?.eventId ?: program?.channelId ?: channel.id

    /**
     * For example, a radio program with no contentId and channelId 5 gives "radioChannel:5". With
     * no program, the result is null.
     */
    override val contentId: String?
        get() = program?.contentId ?: program?.channelId?.let {
            when (channel.type) {
                Channel.ChannelType.RADIO -> "radioChannel:$it"
                else -> "tvChannel:$it"
            }
        }
}
