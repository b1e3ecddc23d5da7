/*
 * Implements PlayableLiveDataProvider by passing live program lookups to EpgRepository, using the
 * repository type that the channel itself reports.
 */
package cz.garrolix.android.repository.epg

import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import dagger.Reusable
import javax.inject.Inject
import org.joda.time.DateTime

@Reusable
class PlayableLiveDataProviderImpl @Inject constructor(
    private val epgRepository: EpgRepository
) : PlayableLiveDataProvider {

    /**
     * The caller supplies only the channel and time, because the repository type is derived from
     * the channel.
     */
    override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime): Program? =
        epgRepository.getCurrentLiveProgram(channel.getRepositoryType(), channel, liveTime)

}
