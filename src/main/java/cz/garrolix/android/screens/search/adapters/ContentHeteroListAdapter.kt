/*
 * Adapts a flat list of search results, made of section headers and content rows, into a
 * RecyclerView with three row layouts. getItemViewType returns a layout resource id as the view
 * type, and onCreateViewHolder maps that id back to a matching view holder. Before each row is
 * bound, onBindViewHolder works out whether its divider should show. Channel rows report clicks
 * through playAction and poster rows through detailAction, so the owner sets these callbacks to
 * receive clicks.
 */
package cz.garrolix.android.screens.search.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.getSeconds
import cz.garrolix.android.common.extensions.isNotNullOrEmpty
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.RowContentHeteroItemChannelBinding
import cz.garrolix.android.databinding.RowContentHeteroItemPosterBinding
import cz.garrolix.android.databinding.RowContentHeteroTitleBinding
import cz.garrolix.android.entities.content.Content
import timber.log.Timber
import javax.inject.Inject

class ContentHeteroListAdapter @Inject constructor(
    private val timeInfo: TimeInfo,
    private val stringProvider: StringProvider
) : ListAdapter<SearchContentItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<SearchContentItem>() {
        /**
         * Rows are matched by id alone, while the data-class equality on the next callback decides
         * whether a matched row must be rebound.
         */
        override fun areItemsTheSame(oldItem: SearchContentItem, newItem: SearchContentItem): Boolean =
            oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SearchContentItem, newItem: SearchContentItem): Boolean =
            oldItem == newItem
    }
) {
    // Both callbacks start as null; until the owner assigns them, clicking a row does nothing.
    var detailAction: ((Content) -> Unit)? = null
    var playAction: ((Content) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each branch keys on the same layout ids that getItemViewType returns, so the two
            // methods must change together; any other value gets a poster holder.
            R.layout.row_content_hetero_title ->
                TitleViewHolder(RowContentHeteroTitleBinding.inflate(inflater, parent, false))
            R.layout.row_content_hetero_item_channel ->
                ChannelItemViewHolder(RowContentHeteroItemChannelBinding.inflate(inflater, parent, false))
            else ->
                PosterItemViewHolder(RowContentHeteroItemPosterBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is SearchContentItem.Title -> R.layout.row_content_hetero_title
            item is SearchContentItem.Item && item.isChannel -> R.layout.row_content_hetero_item_channel
            else -> R.layout.row_content_hetero_item_poster
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The divider is hidden on the last row and on any row that comes before a section title.
        // The last-row test runs first, so getItem(position + 1) is never reached past the end.
        // For [Title, Item, Item, Title, Item], position 2 hides its divider because a Title
        // follows, and position 4 hides it because it is last.
        val isDividerHidden = (position == itemCount - 1 || getItem(position + 1) is SearchContentItem.Title)
        when (holder) {
            is TitleViewHolder -> holder.bind(getItem(position) as SearchContentItem.Title)
            is ChannelItemViewHolder -> holder.bind(getItem(position) as SearchContentItem.Item, isDividerHidden)
            is PosterItemViewHolder -> holder.bind(getItem(position) as SearchContentItem.Item, isDividerHidden)
        }
    }

    private inner class TitleViewHolder(
        private val binding: RowContentHeteroTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(titleItem: SearchContentItem.Title) {
            binding.title.text = titleItem.title
        }
    }

    private inner class ChannelItemViewHolder(
        private val binding: RowContentHeteroItemChannelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchContentItem.Item, isDividerHidden: Boolean) {
            binding.divider.isVisible = !isDividerHidden
            binding.title.text = item.title

            // Any exception from Glide.with is caught and logged, so a failed image load leaves
            // the logo unset instead of crashing the bind.
            with(binding.logo.context) {
                if (this == null) Timber.e("Context is null.")
                else runCatching { Glide.with(this) }
                    .onSuccess {
                        it.load(item.content.poster?.url)
                            .centerCrop()
                            .into(binding.logo)
                    }
                    .onFailure { Timber.e(it) }
            }

            // The progress bar follows only the first event node. Its max is the event length and
            // its progress is the time elapsed since the start. For example, start 1000, end 4600
            // and now 2800 give max 3600 and progress 1800. With no event the bar is hidden and
            // both values fall back to 0.
            val event = item.content.events?.nodes?.firstOrNull()
            val start = (event?.start?.toLong() ?: 0L)
            val end = (event?.end?.toLong() ?: 0L)
            binding.progress.apply {
                isVisible = event != null
                max = (end - start).toInt()
                progress = (timeInfo.now.getSeconds() - start).toInt()
            }

            binding.timeRange.text = item.timeRange

            // A click on a channel row starts playback, while a click on a poster row opens the
            // detail view.
            binding.root.setOnClickListener {
                playAction?.invoke(item.content)
            }
        }
    }

    private inner class PosterItemViewHolder(
        private val binding: RowContentHeteroItemPosterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchContentItem.Item, isDividerHidden: Boolean) {
            binding.divider.isVisible = !isDividerHidden
            binding.title.text = item.title

            with(binding.backdrop.context) {
                if (this == null) Timber.e("Context is null.")
                else runCatching { Glide.with(this) }
                    .onSuccess {
                        it.load(item.content.backdrop?.url)
                            .centerCrop()
                            .into(binding.backdrop)
                    }
                    .onFailure { Timber.e(it) }
            }

            val isSeries = item.content.isSeries()
            // Series show their season count from the sub-item page total, or 0 when that total is
            // missing. Other content shows its duration instead.
            val description1 = when (isSeries) {
                true -> stringProvider.translate(Translation.SEASONS_COUNT_PLURAL, item.content.subItems?.pageInfo?.total?.toInt() ?: 0)
                else -> item.duration
            }
            // A null or empty description hides its view, so rows never show blank text lines.
            binding.description1.isVisible = description1.isNotNullOrEmpty
            binding.description1.text = description1

            // The channel title appears only for non-series content, because series rows use
            // description1 for the season count.
            val description2 = if (!isSeries) item.content.channelTitle else null
            binding.description2.isVisible = description2.isNotNullOrEmpty
            binding.description2.text = description2

            binding.root.setOnClickListener {
                detailAction?.invoke(item.content)
            }
        }
    }
}
