/*
 * Turns a URI, a numeric stream type and an optional license URL into a Media3 MediaSource. It
 * builds a DRM session manager only when a license URL is present. It then gives a
 * MediaItem.Builder holding the URI to the DASH, HLS or progressive factory.
 */
package cz.garrolix.android.common.media.exoplayer

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import cz.garrolix.android.exoplayer.drm.DrmSessionManagerFactory
import javax.inject.Inject

class MediaSourceFactory @Inject constructor(
  private val dashMediaSourceFactory: DashMediaSourceFactory,
  private val hlsMediaSourceFactory: HlsMediaSourceFactory,
  private val progressiveMediaSourceFactory: ProgressiveMediaSourceFactory,
  private val drmSessionManagerFactory: DrmSessionManagerFactory
) {

  fun createMediaSource(uri: Uri, type: Int, licenseUrl: String?): MediaSource {
    val drmSessionManager = licenseUrl?.let {
      drmSessionManagerFactory.createDrmSessionManager(it)
    }

    val mediaItemBuilder = MediaItem.Builder()
        .setUri(uri)

    // 0 = DASH, 2 = HLS, 4 = progressive
    return when (type) {
      0 -> {
        dashMediaSourceFactory.create(mediaItemBuilder, drmSessionManager)
      }
      2 -> {
        hlsMediaSourceFactory.create(mediaItemBuilder, drmSessionManager)
      }
      4 -> {
        // The progressive path takes no DRM session manager, even when licenseUrl was non-null.
        progressiveMediaSourceFactory.create(mediaItemBuilder)
      }
      else -> {
        // Any other type, such as 1 or 3, ends here instead of falling back to a default source.
        throw IllegalStateException("Unsupported type: $type")
      }
    }
  }
}
