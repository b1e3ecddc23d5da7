/*
 * Shows ChannelItems as grid cells through a ListAdapter, using the shared channel DiffUtil. Each
 * holder binds one item: it sets tap and long-press listeners that call the item's actions, shows
 * the selected state when the channel is active, and loads the logo at the grid logo dimension.
 */
package cz.garrolix.android.screens.channels.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import cz.garrolix.android.R
import cz.garrolix.android.databinding.RowChannelGridBinding
import javax.inject.Inject

class ChannelGridAdapter
/**
 * The DiffUtil callback decides which rows rebind when submitList gets a new list from the view
 * model.
 */
@Inject constructor() : ListAdapter<ChannelItem, ChannelGridAdapter.ChannelViewHolder>(getChannelAdapterDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = RowChannelGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ChannelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val item = getItem(position) ?: return

        holder.bind(item)
    }

    inner class ChannelViewHolder(
        private val binding: RowChannelGridBinding
    ) : ChannelBaseViewHolder(binding.root) {

        fun bind(item: ChannelItem) {
            binding.apply {
                val context = root.context

                // Set to visible on every bind, so a recycled cell always shows its background.
                background.isVisible = true

                // Listeners are replaced on every bind because holders are recycled, so each click
                // reaches the item currently shown.
                logoRoot.setOnClickListener { item.shortAction(item.channel) }

                // The long action's Boolean is returned directly, so only a true result consumes
                // the long press.
                logoRoot.setOnLongClickListener { item.longAction(item.channel) }

                setActiveState(item.isActive)

                setImage(context, item.channel, logo, context.resources.getDimensionPixelSize(R.dimen.list_channel_logo_grid))
            }
        }

        /**
         * The selected marker and the overlay are shown or hidden together, so both match the
         * item's isActive.
         */
        override fun setActiveState(isActive: Boolean) {

            binding.selectedState.isVisible = isActive

            binding.overlay.isVisible = isActive
        }
    }
}
