/*
 * Builds a DASH media source from a caller's media item builder. The builder is tagged with the
 * MPD MIME type, and the manifest and segments load through the injected OkHttp data source
 * factory. A DRM session manager is attached only when one is given.
 */
package cz.garrolix.android.common.media.exoplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.offline.FilteringManifestParser
import javax.inject.Inject

class DashMediaSourceFactory @Inject constructor(
        private val okHttpDataSourceFactory: OkHttpDataSource.Factory
) {

    fun create(mediaItemBuilder: MediaItem.Builder, drmSessionManager: DrmSessionManager?): DashMediaSource {
        val dashManifestParser = DashManifestParser()
        // The filtering parser gets null stream keys, so it passes the parsed manifest through
        // without narrowing it to selected streams.
        val manifestParser = FilteringManifestParser(dashManifestParser, null)
        val mediaItem = mediaItemBuilder
                .setMimeType(MimeTypes.APPLICATION_MPD)
                .build()
        val mediaSourceFactory = DashMediaSource.Factory(okHttpDataSourceFactory)
        if (drmSessionManager != null)
            // The same manager is returned for every media item; without one, the factory keeps
            // its own default provider.
            mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager }
        mediaSourceFactory.setManifestParser(manifestParser)
        return mediaSourceFactory.createMediaSource(mediaItem)
    }
}
