/*
 * Decides whether an episode should show as a disabled recording.
 */
package cz.garrolix.android.entities.series

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playable.PvrPlayable

/**
 * Returns true only for a broadcast episode that prefers PVR, has disabled record info, and whose
 * current PVR playable started at or before now.
 */
fun Episode.isRecordedEpisodeDisabled(timeInfo: TimeInfo) : Boolean {
    val episode = (this as? Episode.Broadcast) ?: return false
    val playable = (episode.playable as? PvrPlayable) ?: return false

    return episode.preferredPlayable == Episode.PreferredPlayable.PVR
            && episode.recordInfo?.enabled == false
            && !playable.recordInfo.startTime.isAfter(timeInfo.now)
}
