/*
 * Supplies the DiffUtil callback shared by the channel adapters. It matches rows by channel id and
 * counts them unchanged only when their displayed fields and titles match.
 */
package cz.garrolix.android.screens.channels.adapters

import androidx.recyclerview.widget.DiffUtil

fun getChannelAdapterDiffUtil(): DiffUtil.ItemCallback<ChannelItem> {
    return object : DiffUtil.ItemCallback<ChannelItem>() {
        override fun areItemsTheSame(oldItem: ChannelItem, newItem: ChannelItem): Boolean {
            return oldItem.channel.id == newItem.channel.id
        }

        override fun areContentsTheSame(oldItem: ChannelItem, newItem: ChannelItem): Boolean {
            // ChannelItem.equals ignores channel and program, so the titles are compared here as
            // well to catch renamed channels or a new program.
            return oldItem == newItem && oldItem.channel.title == newItem.channel.title &&
                    oldItem.program?.title == newItem.program?.title
        }
    }
}
