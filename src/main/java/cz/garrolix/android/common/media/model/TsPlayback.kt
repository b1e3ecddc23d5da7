/*
 * Time-shifted playback of a broadcast. It builds its URL the same way as PvrPlayback but uses the
 * time shift itself as the play base.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playbase.PlayBase
import cz.garrolix.android.entities.playbase.TimeShift
import kotlin.math.abs

class TsPlayback(
    override val playable: TsPlayable,
    override val timeShift: TimeShift,
) : BroadcastPlayback(playable, timeShift) {

    override fun getPlayBase(): PlayBase =
        timeShift

    override fun getPlaybackUrl(deviceType: DeviceType) =
        "${timeShift.url}$urlSuffix&position=$positionForPlaybackUrl"

    override val vastUrl get() = timeShift.vastUrl

    /**
     * Unlike PvrPlayback, broadcastTimeDiffMs is subtracted before taking the absolute value, e.g.
     * now minus start of 60000 with a diff of 5000 gives 55000.
     */
    override fun getSecondaryPositionMs() =
        if (playable.streamEndTime.isAfter(now)) {
            val distanceToStart = now.millis - playable.streamStartTime.millis -
                    playable.broadcastTimeDiffMs
            abs(distanceToStart)
        }
        else {
            playable.streamDuration.millis
        }

    /**
     * True under the same condition that selects the ongoing-stream branch of
     * getSecondaryPositionMs.
     */
    val isStartOver get() = playable.streamEndTime.isAfter(now)

    /**
     * The timeShift instance is shared with the clone, not copied.
     */
    override fun clone() = TsPlayback(playable.clone(), timeShift)
}
