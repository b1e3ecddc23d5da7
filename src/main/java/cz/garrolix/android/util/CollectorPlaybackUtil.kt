/*
 * Reports playback shutdown to PlaybackReporter as a Shutdown event carrying the position, then
 * clears the stored playback and audio track. The constructor sets the reporter's delay from a
 * debug preference.
 */
package cz.garrolix.android.util

import cz.garrolix.android.collector.reporter.PlaybackReporter
import cz.garrolix.android.collector.reporter.ReporterPlaybackEvent
import cz.garrolix.android.common.media.controller.reporterPlaybackInfo
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.repository.preferences.Preferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reports playback shutdown to the collector.
 */
@Singleton
class CollectorPlaybackUtil @Inject constructor(
    private val playbackReporter: PlaybackReporter,
    preferences: Preferences
) {

    private var activePlayback: Playback? = null
    private var audioTrack: String? = null

    init {
        // The preference is in seconds and the reporter takes milliseconds, so 30 becomes 30000.
        playbackReporter.reportDelayMs = preferences.debugCollectorPlaybackTimeoutPeriodS * 1000L
    }

    @JvmOverloads
    fun sendShutDownToCollector(playback: Playback? = null, position: Long? = null) {
        if (playback != null && position != null) {
            // When the playback has no reporter info, this returns before reset, so activePlayback
            // and audioTrack keep their values.
            val playbackInfo = playback.reporterPlaybackInfo ?: return
            playbackReporter.report(playbackInfo, ReporterPlaybackEvent.Shutdown(position))
        }
        reset()
    }

    private fun reset() {
        activePlayback = null
        audioTrack = null
    }

}
