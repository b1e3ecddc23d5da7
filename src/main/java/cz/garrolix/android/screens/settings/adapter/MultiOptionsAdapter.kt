/*
 * Shows the choices of one settings category as rows with a title and a radio button, and reports
 * taps to a callback. The owner calls setAction to give the category id and the callback, then
 * submits the category's options. Each tap looks up the tapped item by its current position,
 * writes the radio button's state into it, and passes the category id, option id and confirmation
 * flag on.
 */
package cz.garrolix.android.screens.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.databinding.RowBottomSheetMultiOptionBinding
import cz.garrolix.android.screens.settings.data.OptionWrapper
import javax.inject.Inject

class MultiOptionsAdapter @Inject constructor() :
        ListAdapter<OptionWrapper.SingleOption, MultiOptionsAdapter.ActionButtonViewHolder>(
                object : DiffUtil.ItemCallback<OptionWrapper.SingleOption>() {
                    /**
                     * Both callbacks compare with ==, so any change to an option, including its
                     * checked flag, makes DiffUtil see a different item rather than an updated
                     * one.
                     */
                    override fun areItemsTheSame(
                            oldItem: OptionWrapper.SingleOption,
                            newItem: OptionWrapper.SingleOption
                    ): Boolean {
                        return oldItem == newItem
                    }
                    override fun areContentsTheSame(
                            oldItem: OptionWrapper.SingleOption,
                            newItem: OptionWrapper.SingleOption
                    ): Boolean {
                        return oldItem == newItem
                    }
                }
        ) {
    // Null until setAction runs; taps before then still update the item but notify nobody.
    private var onItemChanged: ((categoryIndex: String, optionIndex: String, confirmationNeeded: Boolean) -> Unit)? = null
    private var categoryId: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionButtonViewHolder {
        val binding =
                RowBottomSheetMultiOptionBinding.inflate(
                        /* inflater= */ LayoutInflater.from(parent.context),
                        /* parent= */ parent,
                        /* attachToParent= */ false
                )
        val viewHolder = ActionButtonViewHolder(binding = binding)

        // Attached once per holder rather than in bind, so a recycled row reuses it and must
        // resolve its item from the position at tap time.
        binding.root.setOnClickListener { view ->
            val checked = binding.radioButton.isChecked
            // NO_POSITION means the row was removed or the list is being laid out again; getItem
            // would throw on it.
            if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val option = getItem(viewHolder.bindingAdapterPosition)
            option.isChecked = checked
            onItemChanged?.invoke(
                    categoryId,
                    option.id,
                    option.confirmationNeeded
            )
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ActionButtonViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(item = it) }
    }

    fun setAction(
            categoryId: String,
            onItemChanged: (categoryIndex: String, optionIndex: String, confirmationNeeded: Boolean) -> Unit
    ) {
        this.categoryId = categoryId
        this.onItemChanged = onItemChanged
    }

    inner class ActionButtonViewHolder(private val binding: RowBottomSheetMultiOptionBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OptionWrapper.SingleOption) {
            binding.title.text = item.title
            binding.radioButton.isChecked = item.isChecked
        }
    }
}
