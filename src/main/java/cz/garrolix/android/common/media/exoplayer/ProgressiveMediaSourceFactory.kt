/*
 * Builds a single-file ProgressiveMediaSource from a prepared MediaItem.Builder. Data is read
 * through the injected DefaultDataSourceFactory and containers are parsed by default extractors
 * with widened transport-stream flags.
 */
package cz.garrolix.android.common.media.exoplayer

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import javax.inject.Inject

class ProgressiveMediaSourceFactory @Inject constructor(
  private val defaultDataSourceFactory: DefaultDataSourceFactory
) {

  fun create(mediaItemBuilder: MediaItem.Builder): ProgressiveMediaSource {
    // These flags let the TS extractor treat non-IDR frames as keyframes and find H.264
    // access-unit boundaries itself.
    val extractorsFactory = DefaultExtractorsFactory()
      .setTsExtractorFlags(
          DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES or
          DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS
      )
    // A new extractor factory and source factory are made on every call, and nothing is kept
    // between sources.
    val mediaItem = mediaItemBuilder.build()
    return ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory)
        .createMediaSource(mediaItem)
  }
}
