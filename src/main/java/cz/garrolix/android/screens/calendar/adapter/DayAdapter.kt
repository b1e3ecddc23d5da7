/*
 * Renders one calendar day per cell, styling its text, weight, colour and background from the
 * day's selected, today and available flags and forwarding taps to a callback. Diffing uses
 * whole-object equality for both identity and contents. A day whose flags change is therefore
 * treated as one item removed and another inserted, not as an in-place update.
 */
package cz.garrolix.android.screens.calendar.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.R
import cz.garrolix.android.databinding.RowCalendarDayBinding
import cz.garrolix.android.entities.epg.EpgCalendarDay

class DayAdapter: ListAdapter<EpgCalendarDay, DayAdapter.DayViewHolder>(
        object : DiffUtil.ItemCallback<EpgCalendarDay>() {
            override fun areItemsTheSame(oldItem: EpgCalendarDay, newItem: EpgCalendarDay): Boolean {
                // With full equality as identity, a day whose isSelected flips becomes a different
                // item rather than a changed one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: EpgCalendarDay, newItem: EpgCalendarDay): Boolean {
                return oldItem == newItem
            }
        }
) {
    // Read inside the click listener at tap time, so a later assignment still reaches rows that
    // are already bound.
    var onDaySelected: ((EpgCalendarDay) -> Unit)? = null

    inner class DayViewHolder(
            private val binding: RowCalendarDayBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(day: EpgCalendarDay) {
            binding.day.apply {
                // The listener is set before isClickable because setting a listener makes the view
                // clickable; the next line then turns clicks off again for unavailable days.
                setOnClickListener {
                    onDaySelected?.invoke(day)
                }
                text = "${day.day.dayOfMonth}"
                isClickable = day.isAvailable
                isFocusable = day.isAvailable
                // Passing the current typeface keeps its family and only switches between bold and
                // normal.
                setTypeface(binding.day.typeface, if (day.isSelected) Typeface.BOLD else Typeface.NORMAL)
                setTextColor(
                        ContextCompat.getColor(
                                binding.root.context, when {
                            day.isSelected -> R.color.white
                            day.isToday -> R.color.brand
                            day.isAvailable -> R.color.gray200
                            else -> R.color.gray600
                        }
                        )
                )
                setBackgroundResource(
                        when {
                            day.isSelected -> R.drawable.background_calendar_day_selected
                            day.isAvailable -> R.drawable.background_calendar_day_available
                            else -> R.drawable.background_calendar_day_default
                        }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = RowCalendarDayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
