/*
 * Fetches channel playlists from the Api, one for the main device and one for Chromecast, and
 * caches each list in BaseRepository under its own key. Unless the preference to show unavailable
 * channels is set, channels failing isAllowed are dropped before caching. getChannels trims the
 * main-device list to the configured limit, while getPlaylists combines both lists. Sending a
 * channel sort or picking favorites first clears the playlist cache and channel positions, so
 * later reads fetch fresh data.
 */
package cz.garrolix.android.repository.channel

import cz.garrolix.android.entities.extensions.isAllowed
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.profile.ProfileInfo
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.Capabilities
import dagger.Reusable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

private const val KEY_PLAYLIST_PREFIX = "playlist"
private const val LOGO_SIZE_MEDIUM = 256

@Reusable
class IpChannelRepository @Inject constructor(
        private val baseRepository: BaseRepository,
        private val api: Api,
        private val channelPositions: ChannelPositions,
        @Named("streamQuality") private val streamQuality: Int,
        @Named("mainDeviceCapabilities") private val mainDeviceCapabilities: Provider<Capabilities>,
        @Named("chromecastCapabilities") private val chromecastCapabilities: Provider<Capabilities>,
        @Named("channelLimit") private val channelLimit: Int,
        private val profileInfo: ProfileInfo,
        private val preferences: Preferences
) : ChannelRepositoryCore {

    /**
     * A negative channelLimit disables trimming and zero gives an empty list; for example, a limit
     * of 50 on 80 channels keeps the first 50.
     */
    private fun limit(channels: List<Channel>): List<Channel> {
        return if (channelLimit >= 0) {
            channels.take(channelLimit)
        } else {
            channels
        }
    }

    private fun getPlaylist(isChromecast: Boolean = false): Single<List<Channel>> {
        // The capabilities Provider is read on each call, so every playlist request uses the
        // capabilities current at that moment.
        val playlist = api.getPlaylist(
                streamQuality,
                "m3u8",
                "m3u8",
                LOGO_SIZE_MEDIUM,
                true,
                (if(isChromecast) chromecastCapabilities.get() else mainDeviceCapabilities.get()).capabilities,
                null,
                "widevine",
                isChromecast,
                true).map {
            it.channels.filter {
                // return only channels allowed from package
                preferences.showUnavailableChannels || it.isAllowed()
            }
        }

        // Keys come out as "playlist|chromecast:false" or "playlist|chromecast:true", which keeps
        // the two lists apart while both still match the "playlist*" pattern in clearCache.
        val suffix = "|chromecast:$isChromecast"
        return baseRepository.cachedSingle(KEY_PLAYLIST_PREFIX + suffix, playlist)
    }

    fun getPlaylists(): Single<DevicePlaylistData> {
        val mainDeviceSingle: Single<List<Channel>> = getPlaylist()
        val chromecastSingle: Single<List<Channel>> = getPlaylist(isChromecast = true)
        // zip emits only after both playlists succeed, and an error from either one fails the
        // combined result.
        return Single.zip(mainDeviceSingle, chromecastSingle,
                BiFunction<List<Channel>, List<Channel>, DevicePlaylistData> { mainDeviceChannelsData, chromecastChannelsData ->
                    DevicePlaylistData(mainDeviceChannelsData, chromecastChannelsData)
                }
        )
    }

    /**
     * The limit is applied after the cache lookup, so the cached list stays untrimmed.
     */
    override fun getChannels() = getPlaylist().map { limit(it) }

    override fun sendChannelSort(channels: List<Channel>, channelType: Channel.ChannelType): Completable {
        // The cache is cleared when this method is called, before subscription, even if the active
        // profile is missing and an error is returned.
        clearCache()
        return baseRepository.uncachedCompletable(
                api.sendChannelSort(channels, channelType, (profileInfo.getActiveProfile()
                        ?: return Completable.error(Exception("Unknown active profile"))).id))
    }

    override fun pickFavoriteChannels(channels: List<Channel>, profileId: Long): Completable {
        clearCache()
        return baseRepository.uncachedCompletable(
                api.pickFavoriteChannels(channels, profileId))
    }

    override fun clearCache() {
        channelPositions.invalidate()
        baseRepository.clearKeys("$KEY_PLAYLIST_PREFIX*")
    }

}
