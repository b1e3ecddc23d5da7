/*
 * Builds an HLS media source from a caller's media item builder. The builder is tagged with the
 * M3U8 MIME type, and playlists and segments load through the injected OkHttp data source factory.
 * A DRM session manager is attached only when one is given.
 */
package cz.garrolix.android.common.media.exoplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory
import javax.inject.Inject

class HlsMediaSourceFactory @Inject constructor(
        private val okHttpDataSourceFactory: OkHttpDataSource.Factory
) {

    fun create(mediaItemBuilder: MediaItem.Builder, drmSessionManager: DrmSessionManager?): HlsMediaSource {
        val hlsPlaylistParserFactory = DefaultHlsPlaylistParserFactory()
        // The builder is changed in place, so the caller's builder keeps the MIME type afterwards.
        val mediaItem = mediaItemBuilder
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()
        val mediaSourceFactory = HlsMediaSource.Factory(okHttpDataSourceFactory)
        if (drmSessionManager != null)
            mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager }
        mediaSourceFactory.setPlaylistParserFactory(hlsPlaylistParserFactory)
        return mediaSourceFactory.createMediaSource(mediaItem)
    }
}
