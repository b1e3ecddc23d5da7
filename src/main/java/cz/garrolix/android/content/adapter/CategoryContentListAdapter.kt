/*
 * Base ListAdapter that diffs items with the given callback, inflates rows through a subclass's
 * ViewBinding and sends clicks on a chosen target view to onItemClickListener. Every bind copies
 * the adapter's current listener into the holder and reattaches the click handler, so changing the
 * listener reaches a row only when that row is bound again.
 */
package cz.garrolix.android.content.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CategoryContentListAdapter<B : ViewBinding, T>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, CategoryContentListAdapter.BindingViewHolder<B, T>>(diffCallback) {

    var onItemClickListener: ((
        item: T,
        itemView: View,
        viewBinding: B,
        position: Int,
    ) -> Unit)? = null

    /**
     * Should return viewBinding.root by default
     *
     * If you have more complex item layout:
     *
     * ```
     * <LinearLayout
     *     layout_width="wrap_content" layout_height="match_parent"
     *     android:orientation="vertical"
     *     >
     *         <Button android:id="@+id/btnItemClick" ... />
     *         <TextView android:id="@+id/txtTitle" ... />
     * </LinearLayout>
     *
     * ...must return viewBinding.btnItemClick [View]
     * ```
     */
    open fun setupOnItemClickListenerTarget(binding: B): View {
        return binding.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B, T> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = this.setViewBinding(layoutInflater, parent)
        // The click target is chosen once, when the holder is created, and is kept for every later
        // bind of that holder.
        return BindingViewHolder(binding, setupOnItemClickListenerTarget(binding))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<B, T>, position: Int) {
        val item = getItem(position)
        // Because the listener is copied here, one set after rows are bound does not reach them
        // until they rebind.
        holder.onItemClickListener = onItemClickListener
        // The callback ignores its argument and just runs onItemBind with the holder's binding.
        holder.bind(item) { onItemBind(item, position, holder.binding) }
    }

    abstract fun onItemBind(item: T, position: Int, binding: B)
    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup): B

    class BindingViewHolder<B : ViewBinding, T>(
        val binding: B,
        private val onItemClickListenerTarget: View,
    ) : RecyclerView.ViewHolder(binding.root) {
        var onItemClickListener: ((
            item: T,
            itemView: View,
            viewBinding: B,
            position: Int,
        ) -> Unit)? = null

        /**
         * The click handler captures the item at bind time, but reads the position only when the
         * click happens.
         */
        fun bind(item: T, callback: (item: T) -> Unit) {
            this.onItemClickListenerTarget.setOnClickListener { v ->
                if (item == null)
                    return@setOnClickListener

                this.onItemClickListener?.let { listener ->
                    listener(
                        item,
                        v,
                        this.binding,
                        this.bindingAdapterPosition,
                    )
                }
            }

            callback(item)
        }
    }
}
