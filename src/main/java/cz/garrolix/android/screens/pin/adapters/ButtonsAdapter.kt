/*
 * Shows each Button item as a RecyclerView row whose text is its label. Submitted lists are diffed
 * first by id, then by label.
 */
package cz.garrolix.android.screens.pin.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cz.garrolix.android.databinding.RowButtonBinding

import javax.inject.Inject

/**
 * Lists the forgotten-PIN methods as buttons; a tap runs the button's own action.
 */
class ButtonsAdapter @Inject constructor() : ListAdapter<Button, ButtonsAdapter.ButtonViewHolder>(
    object : DiffUtil.ItemCallback<Button>() {
        override fun areItemsTheSame(oldItem: Button, newItem: Button) = oldItem.id == newItem.id

        /**
         * The action is not compared, so an item with the same label but a new action is not
         * rebound. Clicks still reach the new action because the listener reads the item at click
         * time.
         */
        override fun areContentsTheSame(oldItem: Button, newItem: Button) = oldItem.label == newItem.label
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val binding = RowButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ButtonViewHolder(binding)
        binding.button.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            // NO_POSITION means the row is no longer bound to an item, such as during removal, so
            // the tap is ignored.
            if (position != RecyclerView.NO_POSITION) getItem(position).action()
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        holder.binding.button.text = getItem(position).label
    }

    class ButtonViewHolder(val binding: RowButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
