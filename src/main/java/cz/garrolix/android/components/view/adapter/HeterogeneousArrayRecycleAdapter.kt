/*
 * A RecyclerView adapter that shows one list mixing two item types, each with its own ViewBinding
 * and bind hook. Items are stored untyped in data, and setData and update check each one against
 * item1Class or item2Class before storing. getItemViewType maps an item's class to view type 0 or
 * 1. onCreateViewHolder then builds a Holder through setViewBinding1 or setViewBinding2, and
 * onBindViewHolder attaches the current click listener before calling onItem1Bind or onItem2Bind.
 * update diffs the old list against the new one through Diff, which routes each pair to the
 * per-type comparison hooks.
 */
package cz.garrolix.android.components.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class HeterogeneousArrayRecycleAdapter<I1 : Any, VB1 : ViewBinding, I2 : Any, VB2 : ViewBinding>
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItem1ClickListener: ((I1, VB1, Int) -> Unit)? = null
    var onItem2ClickListener: ((I2, VB2, Int) -> Unit)? = null
    /**
     * Holds both item types in display order; setData and update validate a collection before
     * placing it here.
     */
    protected val data: MutableList<Any> = ArrayList()

    /**
     * Chooses which view receives the row's clicks; by default the whole row does.
     */
    open fun setupOnItem1ClickListenerTarget(binding: VB1): View = binding.root
    open fun setupOnItem2ClickListenerTarget(binding: VB2): View = binding.root

    protected abstract fun onItem1Bind(item: I1, position: Int, binding: VB1)
    open fun onItem1BindingCreated(binding: VB1) { }

    protected abstract fun onItem2Bind(item: I2, position: Int, binding: VB2)
    open fun onItem2BindingCreated(binding: VB2) { }

    /**
     * The defaults use equals for both identity and contents, so an item whose fields change
     * counts as a removal plus an insertion unless a subclass compares a stable key here.
     */
    protected open fun areI1ItemsTheSame(oldItem: I1, newItem: I1) = oldItem == newItem
    protected open fun areI1ItemContentsTheSame(oldItem: I1, newItem: I1) = oldItem == newItem
    protected open fun areI2ItemsTheSame(oldItem: I2, newItem: I2) = oldItem == newItem
    protected open fun areI2ItemContentsTheSame(oldItem: I2, newItem: I2) = oldItem == newItem

    protected abstract val item1LayoutRes: Int
    protected abstract val item1Class: Class<I1>
    protected abstract val item2LayoutRes: Int
    protected abstract val item2Class: Class<I2>

    /**
     * Validation runs before clear, so an invalid collection throws and leaves the current data
     * untouched; the full notify gives no item animations.
     */
    fun setData(newItems: Collection<Any>) {
        validateCollection(newItems)
        data.clear()
        data.addAll(newItems)
        notifyDataSetChanged()
    }

    fun update(newItems: List<Any>) {
        validateCollection(newItems)
        // Diff keeps a reference to data itself, so calculateDiff must finish while data still
        // holds the old items, before the clear below.
        val result = DiffUtil.calculateDiff(Diff(data, newItems))
        data.clear()
        data.addAll(newItems)
        // Updates are dispatched after data holds the new items, so the size RecyclerView reads
        // matches the new list.
        result.dispatchUpdatesTo(this)
    }

    private fun validateCollection(collection: Collection<Any>) {
        collection.forEach {
            // An item that is an instance of both classes passes; getItemViewType then gives it
            // type 0, because item1Class is checked first.
            if (!item1Class.isInstance(it) && !item2Class.isInstance(it)) {
                throw IllegalArgumentException(
                    "Only items of ${item1Class.simpleName} and ${item2Class.simpleName} are allowed, but was ${it.javaClass.simpleName}"
                )
            }
        }
    }

    override fun getItemCount() = data.size

    protected abstract fun setViewBinding1(inflater: LayoutInflater, container: ViewGroup): VB1
    protected abstract fun setViewBinding2(inflater: LayoutInflater, container: ViewGroup): VB2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // onItem1BindingCreated runs once per created holder, while onItem1Bind runs on every
            // bind.
            0 -> createBinding1(parent) {
                Holder<I1, VB1>(it, setupOnItem1ClickListenerTarget(it)).apply { onItem1BindingCreated(binding) }
            }
            1 -> createBinding2(parent) {
                Holder<I2, VB2>(it, setupOnItem2ClickListenerTarget(it)).apply { onItem2BindingCreated(binding) }
            }
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    private fun createBinding1(
        parent: ViewGroup,
        createVHinstance: (VB1) -> RecyclerView.ViewHolder
    ): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val binding = setViewBinding1(mInflater, parent)
        return createVHinstance(binding)
    }

    private fun createBinding2(
        parent: ViewGroup,
        createVHinstance: (VB2) -> RecyclerView.ViewHolder
    ): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val binding = setViewBinding2(mInflater, parent)
        return createVHinstance(binding)
    }

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return when {
            item1Class.isInstance(item) -> 0
            item2Class.isInstance(item) -> 1
            else -> throw IllegalArgumentException("Item class does not match either I1 or I2")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // The listener is copied into the holder on each bind, so changing onItem1ClickListener
        // affects a shown row only after that row is bound again.
        when (holder.itemViewType) {
            0 -> {
                (holder as Holder<I1, VB1>).also {
                    it.onItemClickListener = onItem1ClickListener
                    it.bind(item as I1) {
                        // This position is the one at bind time and can go stale after moves;
                        // clicks instead use absoluteAdapterPosition read at click time.
                        onItem1Bind(it, position, holder.binding)
                    }
                }
            }
            1 -> {
                (holder as Holder<I2, VB2>).also {
                    it.onItemClickListener = onItem2ClickListener
                    it.bind(item as I2) {
                        onItem2Bind(it, position, holder.binding)
                    }
                }
            }
        }
    }

    private class Holder<I, VB : ViewBinding>(
        val binding: VB,
        private val onItemClickListenerTarget: View
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on each bind; other code can read it but only the holder can change it.
         */
        var boundItem: I? = null
            private set

        var onItemClickListener: ((I, VB, Int) -> Unit)? = null

        fun bind(item: I, callback: (I) -> Unit) {
            boundItem = item
            // The click lambda captures the item from this bind but reads onItemClickListener and
            // absoluteAdapterPosition when clicked; the position is -1 (NO_POSITION) if the holder
            // is no longer in the adapter.
            onItemClickListenerTarget.setOnClickListener {
                onItemClickListener?.invoke(item, binding, absoluteAdapterPosition)
            }
            callback(item)
        }
    }

    private inner class Diff(
        val oldList: List<Any>,
        val newList: List<Any>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * Items of different types never match, so an I1 replaced by an I2 at a position becomes a
         * removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                item1Class.isInstance(oldItem) && item1Class.isInstance(newItem) ->
                    areI1ItemsTheSame(oldItem as I1, newItem as I1)
                item2Class.isInstance(oldItem) && item2Class.isInstance(newItem) ->
                    areI2ItemsTheSame(oldItem as I2, newItem as I2)
                else -> false
            }
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame reported as the same item.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                item1Class.isInstance(oldItem) && item1Class.isInstance(newItem) ->
                    areI1ItemContentsTheSame(oldItem as I1, newItem as I1)
                item2Class.isInstance(oldItem) && item2Class.isInstance(newItem) ->
                    areI2ItemContentsTheSame(oldItem as I2, newItem as I2)
                else -> false
            }
        }

    }

}
