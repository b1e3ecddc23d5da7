/*
 * Shows a list of action rows, each a title with an optional icon, and runs the row's action when
 * the row is clicked. ListAdapter compares each submitted list with the current one using the
 * callback below, and only rows that changed are rebound.
 */
package cz.garrolix.android.screens.detail_old.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.databinding.DetailButtonBinding
import javax.inject.Inject

/**
 * The rows of the options bottom sheet: an optional icon and a title; a click runs the action.
 */
class ActionButtonsAdapter @Inject constructor() :
        ListAdapter<ActionButtonWrapper, ActionButtonsAdapter.ActionButtonViewHolder>(
                object : DiffUtil.ItemCallback<ActionButtonWrapper>() {
                    /**
                     * The title is the row's identity, so two rows with the same title count as
                     * the same item when lists are compared.
                     */
                    override fun areItemsTheSame(oldItem: ActionButtonWrapper, newItem: ActionButtonWrapper) =
                            oldItem.title == newItem.title

                    override fun areContentsTheSame(oldItem: ActionButtonWrapper, newItem: ActionButtonWrapper) =
                            oldItem == newItem
                }
        ) {

    class ActionButtonViewHolder(private val binding: DetailButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActionButtonWrapper) {
            binding.text.text = item.title
            val icon = item.icon
            // Holders are recycled, so both branches set the icon's visibility; otherwise a row
            // without an icon could keep showing an earlier row's icon.
            if (icon != null) {
                binding.icon.setImageResource(icon)
                binding.icon.setVisible()
            } else {
                binding.icon.setGone()
            }
            // The listener is replaced on every bind, so a recycled row runs its current item's
            // action.
            binding.root.setOnClickListener { item.action() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ActionButtonViewHolder(DetailButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ActionButtonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
