/*
 * Base paging adapter for category content rows: subclasses supply the row binding and fill its
 * views, and this class creates the holders, diffs the list and wires the click listener.
 * onCreateViewHolder inflates through setViewBinding, then asks setupOnItemClickListenerTarget
 * which view takes clicks. On each bind, onBindViewHolder copies the adapter's listener onto the
 * holder. The holder then attaches the click handler before it runs the callback that reaches
 * onItemBind.
 */
package cz.garrolix.android.content.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cz.garrolix.android.entities.content.Content

abstract class CategoryContentPagingAdapter<B : ViewBinding>
    : PagingDataAdapter<Content, CategoryContentPagingAdapter.BindingViewHolder<B>>(
        object : DiffUtil.ItemCallback<Content>() {
            override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
                // Rows with the same id count as the same item, so DiffUtil updates them in place
                // instead of removing and inserting them.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
                // Uses Content's equals; any difference causes the row to be rebound.
                return oldItem == newItem
            }
        }
) {

    class BindingViewHolder<B : ViewBinding>(
        val binding: B,
        private val onItemClickListenerTarget: View?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Copied from the adapter on every bind; while null, clicks do nothing.
         */
        var onItemClickListener: ((Content?, View, B, Int) -> Unit)? = null

        fun bind(item: Content?, callback: (Content?) -> Unit) {
            // With a null target no click handler is attached. The position is read when the click
            // happens, not at bind time, so it follows later moves of the row.
            onItemClickListenerTarget?.setOnClickListener { view ->
                onItemClickListener?.invoke(item, view, binding, bindingAdapterPosition)
            }
            callback(item)
        }
    }

    var onItemClickListener: ((Content?, View, B, Int) -> Unit)? = null

    // By default the whole row is clickable; override to return a child view, or null to disable
    // clicks.
    open fun setupOnItemClickListenerTarget(binding: B): View? {
        return binding.root
    }

    // item is null for paging placeholders, so implementations must handle null.
    abstract fun onItemBind(item: Content?, position: Int, binding: B)

    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = setViewBinding(inflater, parent)

        return BindingViewHolder(binding, setupOnItemClickListenerTarget(binding))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        val item = getItem(position)
        // The listener is copied at bind time, so a listener set on the adapter later reaches an
        // existing row only when that row is next bound.
        holder.onItemClickListener = onItemClickListener

        holder.bind(item) {
            onItemBind(item, position, holder.binding)
        }
    }
}
