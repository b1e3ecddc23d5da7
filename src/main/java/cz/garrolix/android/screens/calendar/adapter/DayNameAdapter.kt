/*
 * Shows a list of strings as a row of cells, binding each string into its own inflated
 * RowCalendarDayBinding. The list is submitted from outside, and ListAdapter diffs each new list
 * against the old one.
 */
package cz.garrolix.android.screens.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.databinding.RowCalendarDayBinding
import javax.inject.Inject

/**
 * The row of translated day names above the calendar pages, one cell per weekday.
 */
class DayNameAdapter @Inject constructor() : ListAdapter<String, DayNameAdapter.DayNameViewHolder>(
        object : DiffUtil.ItemCallback<String>() {
            /**
             * A name is its own identity, so identity and content use the same equality; a changed
             * name becomes a remove plus an insert rather than an update.
             */
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
) {
    class DayNameViewHolder(private val binding: RowCalendarDayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(name: String) {
            binding.day.text = name
        }
    }

    // The parent is passed so layout params come from it, and attachToParent is false because
    // RecyclerView adds the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayNameViewHolder =
            DayNameViewHolder(RowCalendarDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DayNameViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
