/*
 * Plays a recorded broadcast. The URL is the time-shift URL plus the inherited suffix and a
 * position parameter. The secondary position depends on whether the recording's stream has ended
 * yet.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playbase.PlayBase
import cz.garrolix.android.entities.playbase.TimeShift
import kotlin.math.abs

class PvrPlayback(
    override val playable: PvrPlayable,
    override val timeShift: TimeShift,
) : BroadcastPlayback(playable, timeShift) {

    /**
     * The unchecked cast throws ClassCastException if recordInfo is not a PlayBase.
     */
    override fun getPlayBase(): PlayBase =
        playable.recordInfo as PlayBase

    override fun getPlaybackUrl(deviceType: DeviceType) =
        "${timeShift.url}$urlSuffix&position=$positionForPlaybackUrl"

    override val vastUrl get() = timeShift.vastUrl

    /**
     * While the stream ends after now, this is the absolute distance from stream start to now,
     * e.g. a start 10000 ms ago gives 10000; once ended it is the full stream duration.
     */
    override fun getSecondaryPositionMs() =
        if (playable.streamEndTime.isAfter(now)) {
            val distanceToStart = now.millis - playable.streamStartTime.millis
            abs(distanceToStart)
        }
        else {
            playable.streamDuration.millis
        }

    /**
     * Only the playable is cloned; the same timeShift is passed on.
     */
    override fun clone() = PvrPlayback(playable.clone(), timeShift)
}
