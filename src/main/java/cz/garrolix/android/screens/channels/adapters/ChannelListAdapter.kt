/*
 * Shows channel rows in a RecyclerView, each filled from a ChannelItem with its title, current
 * program, time range, progress and logo. Submitted lists are diffed with the callback from
 * getChannelAdapterDiffUtil. bind fills every view, sends click and long-click to the item's own
 * actions with its channel, and applies active styling through setActiveState.
 */
package cz.garrolix.android.screens.channels.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.databinding.RowChannelListBinding
import javax.inject.Inject

class ChannelListAdapter @Inject constructor() : ListAdapter<ChannelItem, ChannelListAdapter.ChannelViewHolder>(getChannelAdapterDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = RowChannelListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // A null item leaves the holder showing what it was last bound to.
        getItem(position)?.let { holder.bind(it) } ?: return
    }

    inner class ChannelViewHolder(private val binding: RowChannelListBinding) : ChannelBaseViewHolder(binding.root) {

        fun bind(item: ChannelItem) = with(binding) {
            val context = binding.root.context

            background.isVisible = true
            // A missing progress falls back to 0 so a recycled row does not keep the previous
            // channel's bar.
            progress.progress = item.currentProgress ?: 0
            channelTitle.setTextOrHide(item.channel.title)
            timeRange.setTextOrHide(item.timeRange)
            root.setOnClickListener { item.shortAction.invoke(item.channel) }
            // The long-click result is whatever longAction returns, which decides whether the
            // press is consumed.
            root.setOnLongClickListener { item.longAction.invoke(item.channel) }
            programTitle.setProgramTitle(item)
            setActiveState(item.isActive)

            setImage(
                context,
                item.channel,
                logo,
                context.resources.getDimensionPixelSize(R.dimen.list_channel_logo_list)
            )
        }

        private fun TextView.setProgramTitle(item: ChannelItem) {
            // A censored item shows the PIN-locked text in place of the program title, even when a
            // program is present.
            setTextOrHide(
                if (item.isCensored) binding.root.context.getText(R.string.pin_locked_text) else item.program?.title
            )
        }

        /**
         * Both branches set every color, so a row recycled between active and inactive keeps no
         * stale style: active shows selectedState with a black title, gray975 program and gray700
         * time, and inactive uses white, white and gray300.
         */
        override fun setActiveState(isActive: Boolean) = with(binding) {
            selectedState.isVisible = isActive
            channelTitle.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (isActive) R.color.black else R.color.white
                )
            )
            programTitle.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (isActive) R.color.gray975 else R.color.white
                )
            )
            timeRange.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (isActive) R.color.gray700 else R.color.gray300
                )
            )
        }
    }
}
