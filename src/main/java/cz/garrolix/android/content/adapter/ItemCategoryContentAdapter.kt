/*
 * Fills vertical content rows with a title, a Glide-loaded poster, an optional shadow overlay and
 * a progress bar for the stream position.
 */
package cz.garrolix.android.content.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import cz.garrolix.android.databinding.RowContentItemVerticalBinding
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils
import javax.inject.Inject
import timber.log.Timber

class ItemCategoryContentAdapter @Inject constructor(
        private val shadowOverlayUtils: ShadowOverlayUtils
) : CategoryContentPagingAdapter<RowContentItemVerticalBinding>() {

    /**
     * When false, the progress bar stays hidden even if a stream position exists.
     */
    var isProgressEnabled = false

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): RowContentItemVerticalBinding {
        return RowContentItemVerticalBinding.inflate(inflater, container, false)
    }

    override fun onItemBind(item: Content?, position: Int, binding: RowContentItemVerticalBinding) {
        // The EPG title wins over the plain title; a null item leaves the text null.
        binding.title.text = item?.epgTitle ?: item?.title

        // Falls back to the channel's poster when the item has none.
        val posterUrl = item?.poster?.url ?: item?.channel?.poster?.url

        val context = binding.poster.context
        if (context == null) {
            Timber.e("Context is null.")
        } else {
            // runCatching logs any exception thrown by Glide.with instead of letting it escape the
            // bind.
            runCatching { Glide.with(context) }
                    .onSuccess { it.load(posterUrl).into(binding.poster) }
                    .onFailure { Timber.e(it) }
        }

        item?.legacyPlayable?.also {
            shadowOverlayUtils.setupShadowOverlay(it, binding.shadowOverlay)
        }

        val stream = item?.stream

        // Stream times take precedence over the item's own times, and 0 is used when both are
        // missing.
        val start = (stream?.timeFrom ?: item?.start) ?: 0.0

        val end = (stream?.timeTo ?: item?.end) ?: 0.0

        val position = stream?.position

        binding.eventProgress.visibility = if (isProgressEnabled && position != null) View.VISIBLE else View.GONE
        // The max is the duration, and the position is used directly as progress. With start 100,
        // end 1900 and position 600, max is 1800 and progress is 600.
        binding.eventProgress.max = (end - start).toInt()
        binding.eventProgress.progress = (position ?: 0.0).toInt()
    }
}
