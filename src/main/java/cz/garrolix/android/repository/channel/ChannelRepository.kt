/*
 * Wraps an IpChannelRepository so that loading channels also feeds ChannelPositions. The TV,
 * radio, id-keyed, positional and neighbouring lookups are all built from that one list. Every
 * lookup goes through getChannels, so positions are built before getChannelByPosition reads them.
 * Sort and favourite writes pass straight through, and clearCache resets both the positions and
 * the underlying cache.
 */
package cz.garrolix.android.repository.channel

import cz.garrolix.android.common.extensions.awaitIoIgnoreErrors
import cz.garrolix.android.common.extensions.mod
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.rx.EMPTY_SINGLE
import cz.garrolix.android.common.util.PreviousOrNext
import cz.garrolix.android.entities.extensions.isAllowed
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.repository.radioChannels
import cz.garrolix.android.repository.tvChannels
import cz.garrolix.android.repository.toChannelMap

import dagger.Reusable

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

@Reusable
class ChannelRepository @Inject internal constructor(
    private val ipChannelRepository: IpChannelRepository,
    private val channelPositions: ChannelPositions
) {

    fun getChannels(): Single<List<Channel>> =
        ipChannelRepository.getChannels()
            .map { channels ->
                channelPositions.buildIfNeeded(channels)
                // buildIfNeeded runs only for its side effect, and the list is passed on
                // unchanged.
                channels
            }

    fun sendChannelSort(channels: List<Channel>, channelType: Channel.ChannelType): Completable =
        ipChannelRepository.sendChannelSort(channels, channelType)

    fun pickFavoriteChannels(channels: List<Channel>, profileId: Long): Completable =
        ipChannelRepository.pickFavoriteChannels(channels, profileId)

    fun getTvChannels(): Single<List<Channel>> =
        getChannels().map { channels -> channels.tvChannels }

    fun getRadioChannels(): Single<List<Channel>> =
        getChannels().map { channels -> channels.radioChannels }

    fun getIdToChannelMap(): Single<Map<String, Channel>> =
        getChannels().map { channels -> toChannelMap(channels) }

    /**
     * A null id yields EMPTY_SINGLE without loading any channels, while an unknown id yields an
     * empty Optional that getChannelById turns into NoSuchElementException.
     */
    fun getChannelByIdOptional(channelId: String?): Single<Optional<Channel>> =
        channelId?.let { id ->
            getChannels().map { channels ->
                toChannelMap(channels)[id].toOptional()
            }
        } ?: EMPTY_SINGLE()

    /**
     * Get channel by [channelId].
     * @throws NoSuchElementException when channel with this id does not exist.
     */
    fun getChannelById(channelId: String?): Single<Channel> =
        getChannelByIdOptional(channelId).map { channelOptional ->
            channelOptional.getOrNull() ?: throw NoSuchElementException("No channel with ID $channelId was found")
        }

    /**
     * Get channel by [channelId].
     * @throws NoSuchElementException when channel with this id does not exist.
     */
    suspend fun getChannelByIdSuspend(channelId: String?): Channel =
        withContext(Dispatchers.IO) { getChannelById(channelId).await() }

    /**
     * getChannels has just asked channelPositions to build from this same list, so the match uses
     * current positions; the result is null when no channel has that position.
     */
    fun getChannelByPosition(position: Int): Single<Channel?> =
        getChannels().map { channels ->
            channels.firstOrNull { channel ->
                channelPositions.getPosition(channel) == position
            }
        }

    /**
     * Matches on lcnOrder, not on the position from channelPositions; if awaitIoIgnoreErrors gives
     * null, the result is null too.
     */
    suspend fun getChannelByLcn(lcn: Int): Channel? =
        getChannels().awaitIoIgnoreErrors()?.firstOrNull { it.lcnOrder == lcn }

    fun getAdjacentChannel(channel: Channel, previousOrNext: PreviousOrNext): Single<Optional<Channel>> {
        val directionDiff = when (previousOrNext) {
            PreviousOrNext.PREVIOUS -> -1
            PreviousOrNext.NEXT -> +1
        }

        // Neighbours are searched only within the channel's own type; other types give
        // EMPTY_SINGLE.
        val getChannelsFunction = when (channel.type) {
            Channel.ChannelType.TV -> ::getTvChannels
            Channel.ChannelType.RADIO -> ::getRadioChannels
            else -> return EMPTY_SINGLE()
        }

        // Channels that are not allowed are dropped first, so stepping passes over them.
        return getChannelsFunction().map { rawChannels ->
            // filter allowed
            val channels = rawChannels.filter(Channel::isAllowed)

            // find adjacent channel
            val index = channels.indexOfFirst { it.id == channel.id }
            // The stepped index goes to mod with the list size: for example, index 4 of 5 with
            // NEXT gives mod(5, 5). If the channel is not among the allowed ones, index is -1, so
            // NEXT asks for mod(0, size).
            val adjacentIndex = mod(index + directionDiff, channels.size)
            // getOrNull turns any index outside the list into an empty Optional rather than an
            // exception.
            channels.getOrNull(adjacentIndex).toOptional()
        }
    }

    /**
     * Positions are invalidated along with the channel cache, so the next getChannels rebuilds
     * them from fresh data.
     */
    fun clearCache() {
        channelPositions.invalidate()
        ipChannelRepository.clearCache()
    }
}
