/*
 * Fills horizontal channel cards. Each card gets a background that repeats every ten rows, the
 * channel logo and the title of its first event. Its progress bar shows how far the current time
 * has run through that event. Progress uses timeInfo.now in seconds against the event's start and
 * end.
 */
package cz.garrolix.android.content.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.getSeconds
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.databinding.RowContentItemHorizontalBinding
import cz.garrolix.android.entities.content.Content
import javax.inject.Inject
import timber.log.Timber

class ItemChannelCategoryContentAdapter @Inject constructor(
        private val timeInfo: TimeInfo
) : CategoryContentPagingAdapter<RowContentItemHorizontalBinding>()  {

    /**
     * Ten backgrounds, picked by adapter position modulo the list size.
     */
    private val backgrounds = listOf(
            R.drawable.channel_card_background1,
            R.drawable.channel_card_background2,
            R.drawable.channel_card_background3,
            R.drawable.channel_card_background4,
            R.drawable.channel_card_background5,
            R.drawable.channel_card_background6,
            R.drawable.channel_card_background7,
            R.drawable.channel_card_background8,
            R.drawable.channel_card_background9,
            R.drawable.channel_card_background10
    )

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): RowContentItemHorizontalBinding {
        return RowContentItemHorizontalBinding.inflate(inflater, container, false)
    }

    override fun onItemBind(item: Content?, position: Int, binding: RowContentItemHorizontalBinding) {
        // Example: position 13 gives 13 % 10 = 3, which is channel_card_background4.
        binding.channelBackground.setBackgroundResource(backgrounds[position % backgrounds.size])

        val context = binding.channelLogo.context
        if (context == null) {
            Timber.e("Context is null.")
        } else {
            runCatching { Glide.with(context) }
                    .onSuccess { it.load(item?.poster?.url).into(binding.channelLogo) }
                    .onFailure { Timber.e(it) }
        }

        // Only the first event node is used; getOrNull yields null for an empty list.
        val event = item?.events?.nodes?.getOrNull(0)
        // Without an event, the channel's own title is shown.
        binding.eventTitle.text = event?.title ?: item?.title

        val start = event?.start ?: 0.0
        val end = event?.end ?: 0.0
        // Used as if event start and end were in the same seconds scale.
        val now = timeInfo.now.getSeconds().toDouble()

        // Hidden when there are no events, since start and end would then both be 0.
        binding.eventProgress.visibility = if (item?.events?.nodes.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.eventProgress.max = (end - start).toInt()
        // Example: with start 1000, end 4600 and now 2800, max is 3600 and progress is 1800, half
        // way. ProgressBar clamps values outside 0 to max.
        binding.eventProgress.progress = (now - start).toInt()
    }
}
