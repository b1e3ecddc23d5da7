/*
 * Fetches MDB title info per title and channel and caches each result for TTL_MDB under a key
 * starting with KEY_PREFIX_MDB. The Series and Episode overloads only pick the channel and title
 * id before calling the main method. The change message and clearCache both use the same prefix
 * pattern.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.mdb.MdbTitleInfo
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Series
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

@Reusable
class MdbTitleRepository @Inject constructor(
        private val api: Api,
        private val baseRepository: BaseRepository
) {

    val mdbChangedMessage: BaseRepository.RxKeyUpdateMessage<MdbTitleInfo> =
            baseRepository.createKeyUpdateMessage("$KEY_PREFIX_MDB*")

    fun getMdbTitleInfo(channelId: String, mdbTitleId: Long): Single<MdbTitleInfo> {
        Timber.d("#PVR => About to cache getMdbTitleInfo($channelId, $mdbTitleId)")
        // Key format is prefix, title id, channel id. For example, title 42 on channel "ct1" gives
        // "mdb:42:ct1".
        return baseRepository.cachedSingle("$KEY_PREFIX_MDB:$mdbTitleId:$channelId", api.getMdbTitleInfo(channelId, mdbTitleId), TTL_MDB)
    }

    fun getMdbTitleInfo(series: Series.Broadcast) =
            getMdbTitleInfo(series.channel.id, series.id!!.toLong())

    /**
     * Uses the episode's seriesId with its playable's channel, so episodes of one series share an
     * entry.
     */
    fun getMdbTitleInfo(episode: Episode.Broadcast): Single<MdbTitleInfo> =
            getMdbTitleInfo(episode.playable.channel.id, episode.seriesId)

    /**
     * The class does not implement Repository, so this is a plain method and must be called
     * directly.
     */
    fun clearCache() {
        baseRepository.clearKeys("$KEY_PREFIX_MDB*")
    }

}
