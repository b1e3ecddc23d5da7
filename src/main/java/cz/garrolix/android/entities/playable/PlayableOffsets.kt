/*
 * Mutable, parcelable playback offsets held by playable data; both offsets default to zero.
 */
package cz.garrolix.android.entities.playable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayableOffsets(
        var broadcastTimeDiffMs: Int = 0,
        var startPositionMs: Long = 0L) : Parcelable
