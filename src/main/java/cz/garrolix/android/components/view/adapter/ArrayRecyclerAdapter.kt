package cz.garrolix.android.components.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * DiffUtil is used for easy update of dataset.
 *
 * Implement areItemsTheSame() and areContentsTheSame() for your item type.
 *
 * Dataset must be updated using one of the provided methods, notifying the adapter
 * about change is not necessary.
 */
abstract class ArrayRecyclerAdapter<I : Any, B: ViewBinding>: RecyclerView.Adapter<ArrayRecyclerAdapter.BindingViewHolder<I, B>>() {

    var onItemClickListener: ((I, View, B, Int) -> Unit)? = null

    protected val data: MutableList<I> = mutableListOf()

    /**
     * With equality as identity, an item whose content changed counts as a removal plus an
     * insertion, not a change, unless overridden.
     */
    protected open fun areItemsTheSame(oldItem: I, newItem: I): Boolean {
        return oldItem == newItem
    }

    protected open fun areContentsTheSame(oldItem: I, newItem: I): Boolean {
        return oldItem == newItem
    }

    /**
     * Child view where click listener should be set in case that clicking on any part
     * of item layout should do the same as clicking on one child view.
     *
     * Default behavior is notifying click listener upon built-in click event from view binding,
     * see [ArrayRecyclerAdapter.onCreateViewHolder].
     *
     * For each onClick listener on a view, android automatically calls performClick()
     * so onClick event on children views should never propagate to listener for parent.
     */
    open fun setupOnItemClickListenerTarget(binding: B): View {
        return binding.root
    }

    fun update(newItems: List<I>) {
        // The diff is computed while data still holds the old items, so it must run before the
        // clear; dispatching afterwards lets the adapter read the new contents.
        val result = DiffUtil.calculateDiff(Diff(data, newItems))
        data.clear()
        data.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    fun setData(newData: Collection<I>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun add(item: I) {
        this.data.add(item)
        // Appended item is always at the last index.
        notifyItemInserted(this.data.size - 1)
    }

    fun addAll(items: Collection<I>) {
        this.data.addAll(items)
        // Start index is the size after adding minus the count, e.g. 3 existing plus 2 new gives
        // size 5, range start 3, count 2.
        notifyItemRangeInserted(this.data.size - items.size, items.size)
    }

    fun addAll(items: Array<I>) {
        this.addAll(items.toList())
    }

    open fun getItem(position: Int): I? {
        return this.data[position]
    }

    open fun clear() {
        this.data.clear()
        notifyDataSetChanged()
    }

    fun find(predicate: (I) -> Boolean): I? {
        for (item in this.data) {
            if (predicate(item))
                return item
        }
        return null
    }

    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<I, B> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = setViewBinding(inflater, parent)
        // The click target is chosen once per holder and reused across binds.
        return BindingViewHolder(binding, setupOnItemClickListenerTarget(binding))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<I, B>, position: Int) {
        val item = getItem(position) ?: return
        // Copied per bind, so assigning a new adapter listener reaches a holder only on its next
        // bind.
        holder.onItemClickListener = onItemClickListener
        holder.bind(item) {
            onItemBind(item, position, holder.binding)
        }
    }

    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun onItemBind(item: I, position: Int, binding: B)

    class BindingViewHolder<I, B: ViewBinding>(
        val binding: B,
        private val onItemClickListenerTarget: View
    ): RecyclerView.ViewHolder(binding.root) {

        var onItemClickListener: ((I, View, B, Int) -> Unit)? = null

        fun bind(item: I, callback: (I) -> Unit) {
            val item = item ?: return

            onItemClickListenerTarget.setOnClickListener { v ->
                onItemClickListener?.invoke(item, v, binding, bindingAdapterPosition)
            }

            callback(item)
        }

    }

    inner class Diff(
        private val oldList: List<I>,
        private val newList: List<I>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return this@ArrayRecyclerAdapter.areItemsTheSame(
                oldList[oldItemPosition], newList[newItemPosition]
            )
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return this@ArrayRecyclerAdapter.areContentsTheSame(
                oldList[oldItemPosition], newList[newItemPosition]
            )
        }
    }
}
