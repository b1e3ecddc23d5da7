/*
 * Shows marketing messages in a RecyclerView. ListAdapter diffs each submitted list of wrappers
 * using the callback below. onCreateViewHolder inflates a row binding. bind fills the headline,
 * unread dot and thumbnail, and routes row taps to onClick.
 */
package cz.garrolix.android.screens.marketing_messages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cz.garrolix.android.databinding.RowMarketingMessageBinding
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.screens.marketing_messages.list.MarketingMessageWrapper

import javax.inject.Inject

import timber.log.Timber

class MarketingMessagesListAdapter @Inject constructor(): ListAdapter<MarketingMessageWrapper, MarketingMessagesListAdapter.MarketingMessageViewHolder>(object: DiffUtil.ItemCallback<MarketingMessageWrapper>() {
    /**
     * Identity is the message id, so a wrapper whose read state changes counts as the same row and
     * is rebound in place rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: MarketingMessageWrapper, newItem: MarketingMessageWrapper): Boolean {
        return oldItem.message.id == newItem.message.id
    }

    override fun areContentsTheSame(oldItem: MarketingMessageWrapper, newItem: MarketingMessageWrapper): Boolean {
        // Uses the wrapper's equals, so a read-flag change triggers a rebind only if equals
        // compares that flag.
        return oldItem == newItem
    }
}) {

    // Read at tap time rather than at bind time, so assigning it after rows are bound still works;
    // when null, taps do nothing.
    var onClick: ((MarketingMessage) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketingMessageViewHolder {
        val binding = RowMarketingMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketingMessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarketingMessageViewHolder, position: Int) {
        // If getItem returns null, the holder is left showing whatever it was last bound to.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    inner class MarketingMessageViewHolder(private val binding: RowMarketingMessageBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MarketingMessageWrapper) {
            val message = item.message
            binding.root.setOnClickListener { onClick?.invoke(message) }
            // The dot is shown only for unread messages and hidden once the wrapper reports read.
            binding.unreadIndicator.isVisible = !item.read
            binding.title.text = message.headline
            val context = binding.image.context
            if (context == null) {
                Timber.e("Context is null.")
            } else {
                // An exception from Glide.with is logged instead of crashing the list; the image
                // view then keeps its previous content, which may be another row's thumbnail.
                runCatching { Glide.with(context) }
                    .onSuccess { requestManager ->
                        requestManager.load(message.thumbnail).centerCrop().into(binding.image)
                    }
                    .onFailure {
                        Timber.e(it)
                    }
            }
        }
    }

}
