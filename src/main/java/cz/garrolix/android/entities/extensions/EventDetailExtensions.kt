/*
 * Chooses the playback context from the screen a detail was opened from. Where that screen is
 * ambiguous, the choice is refined by the playable's type and by whether the detail model
 * describes a series. The when has no else branch and covers DetailContext fully, so adding a
 * value to DetailContext will not compile until it gets a branch here.
 */
package cz.garrolix.android.entities.extensions

import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PvrPlayable

fun DetailContext.determinePlayContext(model: DetailModel?, playable: Playable): PlayContext {
    return when(this) {
        // From the EPG, a PvrPlayable is a recording and gives PVR_EPISODE for a series model or
        // PVR_EVENT otherwise; any other playable is a live BROADCAST_EVENT.
        DetailContext.BROADCAST_FROM_EPG -> when (playable) {
            is PvrPlayable -> when(model) {
                is DetailModel.OfSeries -> PlayContext.PVR_EPISODE
                else -> PlayContext.PVR_EVENT
            }
            else -> PlayContext.BROADCAST_EVENT
        }
        DetailContext.SERIES_FROM_EPG -> PlayContext.BROADCAST_EPISODE
        DetailContext.EPISODE_FROM_EPG -> PlayContext.BROADCAST_EPISODE
        DetailContext.BROADCAST_FROM_PVR -> when(model) {
            is DetailModel.OfSeries -> PlayContext.PVR_EPISODE
            else -> PlayContext.PVR_EVENT
        }
        DetailContext.SERIES_FROM_PVR -> PlayContext.PVR_EPISODE
        DetailContext.EPISODE_FROM_PVR -> PlayContext.PVR_EPISODE
        // A series model gives VOD_EPISODE, and a null or any other model gives VOD_EVENT.
        DetailContext.VOD_FROM_CATEGORY -> when(model) {
            is DetailModel.OfSeries -> PlayContext.VOD_EPISODE
            else -> PlayContext.VOD_EVENT
        }
        DetailContext.VOD_EPISODE -> PlayContext.VOD_EPISODE
    }
}
