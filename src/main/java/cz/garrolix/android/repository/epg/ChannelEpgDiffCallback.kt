/*
 * DiffUtil indexes the two lists given to the constructor by position. They are held by reference,
 * not copied, so they must not change while a diff runs.
 */
package cz.garrolix.android.repository.epg

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two states of the channel EPG list: items are the same when they are equal (the same
 * program, edge or mock), and their contents when they also belong to the same channel.
 */
class ChannelEpgDiffCallback(
    private val oldItems: List<ChannelEpgItem>,
    private val newItems: List<ChannelEpgItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    /**
     * Because equality is required first, items equal by equals but on different channels are
     * reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldItemPosition, newItemPosition) &&
            oldItems[oldItemPosition].channel == newItems[newItemPosition].channel
}
