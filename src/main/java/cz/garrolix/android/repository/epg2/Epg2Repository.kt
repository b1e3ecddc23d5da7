/*
 * Defines an EPG repository that connects to a channel list, takes request chunks through a
 * subject input and exposes the latest output, the loaded state and refresh notifications.
 */
package cz.garrolix.android.repository.epg2

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.repository.epg2.data.EpgOutput
import io.reactivex.subjects.Subject

/**
 * EPG repository interface.
 */
interface Epg2Repository {
    fun connect(channels: List<Channel>)
    fun safeConnect(channels: List<Channel>)
    fun getChannels(): List<Channel>
    fun disconnect()
    fun getInput(): Subject<EpgRequestChunk>
    fun getLatestData(): EpgOutput
    fun isLatestRangeLoaded(): Boolean
    fun getDataRefreshed(): Subject<Unit>
}
