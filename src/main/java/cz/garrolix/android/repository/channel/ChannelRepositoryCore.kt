/*
 * Declares the core channel operations: loading the list, sending a sort order for one channel
 * type, picking favourites for a profile, and clearing the cache required by Repository.
 */
package cz.garrolix.android.repository.channel

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.repository.base.Repository

import io.reactivex.Completable
import io.reactivex.Single

interface ChannelRepositoryCore : Repository {

    fun getChannels(): Single<List<Channel>>

    fun sendChannelSort(channels: List<Channel>, channelType: Channel.ChannelType): Completable

    fun pickFavoriteChannels(channels: List<Channel>, profileId: Long): Completable

    override fun clearCache()
}
