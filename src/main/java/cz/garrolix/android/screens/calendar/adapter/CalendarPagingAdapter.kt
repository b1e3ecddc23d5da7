/*
 * Shows calendar months as pages, each page a seven-column grid of days backed by its own
 * DayAdapter. Months are diffed by position, so a month whose days change at the same index is
 * rebound in place rather than replaced. The day-selection callback set on this adapter is copied
 * into each page's DayAdapter when that page is bound.
 */
package cz.garrolix.android.screens.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.databinding.FragmentCalendarMonthBinding
import cz.garrolix.android.entities.epg.EpgCalendarDay
import javax.inject.Inject

class CalendarPagingAdapter @Inject constructor() : ListAdapter<EpgCalendarMonth, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<EpgCalendarMonth>() {
            /**
             * Identity is the position alone, so two months at the same index count as the same
             * item even when their days differ.
             */
            override fun areItemsTheSame(oldItem: EpgCalendarMonth, newItem: EpgCalendarMonth): Boolean {
                return oldItem.position == newItem.position
            }

            override fun areContentsTheSame(oldItem: EpgCalendarMonth, newItem: EpgCalendarMonth): Boolean {
                // Data-class equality compares the position and the whole day list.
                return oldItem == newItem
            }
        }
) {
    // Read only when a month is bound, so assign it before submitting months; pages already bound
    // keep the old callback until they are rebound.
    var onDaySelected: ((EpgCalendarDay) -> Unit)? = null

    private inner class MonthItemViewHolder(
            private val binding: FragmentCalendarMonthBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: EpgCalendarMonth) {
            // A fresh DayAdapter is built on every bind, so day diffing never carries over between
            // binds of a recycled holder.
            val dayAdapter = DayAdapter().apply {
                onDaySelected = this@CalendarPagingAdapter.onDaySelected
                submitList(data.days)
            }

            binding.month.apply {
                adapter = dayAdapter
                // One column per day of the week
                layoutManager = GridLayoutManager(context, 7)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FragmentCalendarMonthBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return MonthItemViewHolder(binding)
    }

    // The as? cast skips any other holder type, though onCreateViewHolder only ever creates
    // MonthItemViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MonthItemViewHolder)?.apply {
            bind(getItem(position))
        }
    }
}
