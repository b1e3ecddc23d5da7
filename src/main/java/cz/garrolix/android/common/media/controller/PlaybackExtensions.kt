/*
 * Maps a Playback to the ReporterPlaybackInfo that the collector reporter sends. A VOD playback
 * yields its entry id. A broadcast yields a mode chosen from its playable type, plus the channel
 * id, event id and stream start and end in milliseconds. Any other playback gives null, which
 * callers treat as nothing to report.
 */
package cz.garrolix.android.common.media.controller

import cz.garrolix.android.collector.reporter.PlaybackReporter
import cz.garrolix.android.collector.reporter.ReporterPlaybackInfo
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable

/**
 * Throws IllegalArgumentException for a broadcast playable that is not live, timeshift or PVR.
 */
private fun getCollectorMode(playback: Playback): PlaybackReporter.Mode {
    return when(val playable = playback.playable) {
        is LivePlayable -> PlaybackReporter.Mode.LIVE
        is TsPlayable -> PlaybackReporter.Mode.TIMESHIFT
        is PvrPlayable -> PlaybackReporter.Mode.PVR
        else -> throw IllegalArgumentException("Unexpected playable: ${playback.playable}")
    }
}

val Playback.reporterPlaybackInfo: ReporterPlaybackInfo?
    get() {
        val playback = this
        return when (playback) {
            is VodPlayback -> ReporterPlaybackInfo.Vod(playback.playable.vodEntry.id.toString())
            is BroadcastPlayback -> ReporterPlaybackInfo.Broadcast(
                getCollectorMode(playback),
                playback.playable.channel.id,
                playback.playable.program?.eventId,
                playback.playable.streamStartTime?.millis,
                playback.playable.streamEndTime?.millis)
            else -> null
        }
    }
