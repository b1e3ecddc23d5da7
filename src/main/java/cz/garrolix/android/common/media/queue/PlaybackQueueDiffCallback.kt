/*
 * Feeds DiffUtil the old and new playback queues so that only the rows that changed are updated.
 */
package cz.garrolix.android.common.media.queue

import androidx.recyclerview.widget.DiffUtil
import cz.garrolix.android.entities.playable.Playable

/**
 * Diff of the old and new playback queue: equal playables are the same row with the same content.
 */
class PlaybackQueueDiffCallback(private val oldQueue: List<Playable>, private val newQueue: List<Playable>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldQueue.size
    override fun getNewListSize() = newQueue.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = oldQueue[oldPosition] == newQueue[newPosition]
    /**
     * Contents match exactly when items match, so a changed playable shows as a removal plus an
     * insertion, not an in-place change.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = areItemsTheSame(oldPosition, newPosition)
}
