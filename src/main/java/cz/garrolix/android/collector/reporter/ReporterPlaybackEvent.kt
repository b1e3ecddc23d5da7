/*
 * Models each playback event as a sealed subtype that hands one position to the shared
 * currentPosition, so callers can read a position without matching on the type.
 * shouldStartSendingReport is true by default and is turned off only for StalledState, Timeout,
 * Shutdown and PlaybackStartedAfterLiveTimeShiftTransition.
 */
package cz.garrolix.android.collector.reporter

sealed class ReporterPlaybackEvent(val currentPosition: Long?, val shouldStartSendingReport: Boolean = true) {

    data class Start(
            val currentLanguage: String?,
            val position: Long
    ): ReporterPlaybackEvent(position)

    data class StalledState(val position: Long): ReporterPlaybackEvent(position, shouldStartSendingReport = false)

    data class Resume(val position: Long?): ReporterPlaybackEvent(position)

    data class Pause(val position: Long?): ReporterPlaybackEvent(position)

    /**
     * The target seekTo, not seekFrom, becomes currentPosition.
     */
    data class Seek(val seekFrom: Long, val seekTo: Long, val isSeekToLive: Boolean = false): ReporterPlaybackEvent(seekTo)

    data class AudioLanguageSwitch(val currentLanguage: String, val position: Long): ReporterPlaybackEvent(position)

    data class Timeout(
            val position: Long
    ): ReporterPlaybackEvent(position, shouldStartSendingReport = false)

    /**
     * The position defaults to null, so currentPosition may be absent here, as it may for Resume
     * and Pause.
     */
    data class Shutdown(val position: Long? = null): ReporterPlaybackEvent(position, shouldStartSendingReport = false)

    /**
     * lastPosition becomes currentPosition.
     */
    data class End(val lastPosition: Long, val nothingMoreToPlay: Boolean): ReporterPlaybackEvent(lastPosition)

    data class PlaybackStartedAfterLiveTimeShiftTransition(val position: Long)
        : ReporterPlaybackEvent(position, shouldStartSendingReport = false)

    data class StopBeforeStart(val lastPosition: Long): ReporterPlaybackEvent(lastPosition)

}
