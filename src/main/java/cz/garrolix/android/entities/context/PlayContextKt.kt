/*
 * Chooses a PlayContext from the playable's type and series data; ads get null.
 */
@file:JvmName("PlayContextKt")

package cz.garrolix.android.entities.context

import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.VodPlayable

fun Playable.determinePlayContext(): PlayContext? {
    return when (this) {
        is PvrPlayable -> {
            // A PVR item counts as an episode when its program has a season or
            // isAppApiSeriesDetail is true; a missing program falls back to PVR_EVENT.
            program?.let {
                if (it.season == null && !it.isAppApiSeriesDetail())
                    PlayContext.PVR_EVENT else PlayContext.PVR_EPISODE
            } ?: PlayContext.PVR_EVENT
        }
        is BroadcastPlayable -> PlayContext.BROADCAST_EVENT
        is VodPlayable -> if (vodEntry.seasonNumber == null && vodEntry.episodeNumber == null)
            PlayContext.VOD_EVENT else PlayContext.VOD_EPISODE
        is AdPlayable -> null
    }
}
