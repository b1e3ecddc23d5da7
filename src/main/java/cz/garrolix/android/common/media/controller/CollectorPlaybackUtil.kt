/*
 * Feeds media playbacks to PlaybackReporter by converting each Playback with the
 * reporterPlaybackInfo extension and reporting it with an event. It remembers the last started
 * playback, so a repeated start for the same channel and program, or for the same VOD entry, sends
 * nothing. A Shutdown event clears that memory so that the next start is reported again. The
 * reporter delay is set once at construction from a preference, and the position provider goes
 * straight to the reporter.
 */
package cz.garrolix.android.common.media.controller

import cz.garrolix.android.collector.reporter.CurrentPlaybackAndPosition
import cz.garrolix.android.collector.reporter.PlaybackReporter
import cz.garrolix.android.collector.reporter.ReporterPlaybackEvent
import cz.garrolix.android.collector.reporter.ReporterPlaybackInfo
import cz.garrolix.android.common.media.model.AdPlayback
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.repository.preferences.Preferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectorPlaybackUtil @Inject constructor(
    private val playbackReporter: PlaybackReporter,
    private val preferences: Preferences,
) {
    private var lastPlayback: Playback? = null

    /**
     * Only called with two VodPlayback instances, whose playable is read as a VodPlayable.
     */
    private fun getVodEntryId(vodPlayback: Playback) = (vodPlayback.playable as VodPlayable).vodEntry.id.toString()

    init {
        // The preference is in seconds, so 30 becomes 30000 ms; converting to Long before
        // multiplying keeps the product out of Int range.
        playbackReporter.reportDelayMs = preferences.debugCollectorPlaybackTimeoutPeriodS.toLong() * 1000
    }

    fun getReporterPlaybackInfoObj(playback: Playback): ReporterPlaybackInfo? {
        return playback.reporterPlaybackInfo
    }

    fun send(playback: Playback, reporterPlaybackEvent: ReporterPlaybackEvent) {
        if (reporterPlaybackEvent is ReporterPlaybackEvent.Shutdown) {
            lastPlayback = null
        }
        // Playbacks other than VOD and broadcast have no info and are dropped, but a Shutdown has
        // already cleared lastPlayback by this point.
        val reporterPlaybackInfo = playback.reporterPlaybackInfo ?: return
        playbackReporter.report(reporterPlaybackInfo, reporterPlaybackEvent)
    }


    private fun isSameAsLastPlayback(playback: Playback): Boolean {
        val lastPlayback = lastPlayback
        if (lastPlayback == null) {
            return false
        } else {
            // Broadcasts match on channel id and program event id, where two null event ids count
            // as equal, and VOD matches on entry id. A mix of the two kinds never matches.
            return if (lastPlayback is BroadcastPlayback && playback is BroadcastPlayback) {
                lastPlayback.playable.channel.id == playback.playable.channel.id &&
                lastPlayback.playable.program?.eventId == playback.playable.program?.eventId

            } else if (lastPlayback is VodPlayback && playback is VodPlayback) {
                getVodEntryId(lastPlayback) == getVodEntryId(playback)
            } else {
                false
            }
        }
    }

    fun sendStartToCollector(playback: Playback, currentLanguage: String?, programPosition: Long) {
        // Ads are never reported and do not replace lastPlayback.
        if (playback is AdPlayback) return
        if (isSameAsLastPlayback(playback)) {
            return
        }
        lastPlayback = playback
        //when 5 secs or less, then position is sent as 0
        val position = if (programPosition <= 5000) 0L else programPosition
        // For example, 4000 ms is sent as 0, while 5001 ms is sent unchanged.
        send(playback, ReporterPlaybackEvent.Start(currentLanguage, position))
    }

    fun sendSwitchAudioLanguage(currentLanguage: String, position: Long) {
        playbackReporter.reportAudioLanguageSwitch(currentLanguage, position)
    }

    fun setPlaybackAndPositionProvider(playbackAndPositionProvider: () -> CurrentPlaybackAndPosition) {
        playbackReporter.playbackAndPositionProvider = playbackAndPositionProvider
    }
}
