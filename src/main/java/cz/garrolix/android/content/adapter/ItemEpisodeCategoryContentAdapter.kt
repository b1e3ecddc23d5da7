/*
 * Turns episode content items into recycler rows, filling text fields, a play overlay, a backdrop
 * image and a more-info button from each wrapper's content. The list base class gets a diff
 * callback keyed on content id, inflates the row binding, sends item clicks to the backdrop and
 * calls onItemBind per row. When an item has content, onItemBind fills the fields first, then
 * updateAvailability recolours them and toggles backdrop clickability. The Factory supplies the
 * action callback and title mode at creation; the other dependencies come from injection.
 */
package cz.garrolix.android.content.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.printDaysHoursMinutesOrNull
import cz.garrolix.android.common.extensions.setOverlayColorFilter
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.databinding.DetailEpisodeBinding
import cz.garrolix.android.entities.adapter.moshi.Dummy
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentAction
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.screens.detail.wrappers.EpisodeContentWrapper
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import org.joda.time.Duration

import timber.log.Timber

class ItemEpisodeCategoryContentAdapter @AssistedInject constructor(
    @Assisted("doAction") private val doAction: ((Content, List<ContentAction>) -> Unit),
    @Assisted("useShortTitle") private val useShortTitle: Boolean,
    private val shadowOverlayUtils: ShadowOverlayUtils,
    private val timeInfo: TimeInfo,
    private val stringProvider: StringProvider,
) : CategoryContentListAdapter<DetailEpisodeBinding, EpisodeContentWrapper>(
    object : DiffUtil.ItemCallback<EpisodeContentWrapper>() {
        /**
         * Rows count as the same item when their content ids match, so a changed episode is
         * rebound in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: EpisodeContentWrapper,
            newItem: EpisodeContentWrapper
        ): Boolean {
            return oldItem.content.id == newItem.content.id
        }

        /**
         * Uses the wrapper's equals, so a change in any compared field, such as the record action,
         * triggers a rebind.
         */
        override fun areContentsTheSame(
            oldItem: EpisodeContentWrapper,
            newItem: EpisodeContentWrapper
        ): Boolean = oldItem == newItem
    }
) {

    // Gates the season and episode label: while false, that field receives null.
    private var showSeasonEpisodeNumber = false

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup): DetailEpisodeBinding {
        // Passes false for attaching because RecyclerView adds the row view to the parent itself.
        return DetailEpisodeBinding.inflate(inflater, container, false)
    }

    // Item clicks land on the backdrop, whose clickability updateAvailability switches per item.
    override fun setupOnItemClickListenerTarget(binding: DetailEpisodeBinding): View = binding.backdrop

    override fun onItemBind(item: EpisodeContentWrapper, position: Int, binding: DetailEpisodeBinding) {
        // An item without content leaves the recycled view as it was bound before.
        val content = item?.content ?: return

        val legacyPlayable = content.legacyPlayable

        // setup text & info fields
        binding.title.text = if (useShortTitle) content.showMeta?.shortTitle ?: content.title else content.title
        binding.description.setTextOrHide(content.description)
        binding.seasonAndEpisodeNumber.setTextOrHide(
            content.showMeta
                ?.takeIf { showSeasonEpisodeNumber }
                ?.formatSeasonEpisodeNumber(stringProvider)
        )
        // A missing or zero duration becomes null here, so the field gets no empty value such as a
        // zero-minute label.
        binding.duration.setTextOrHide(
            legacyPlayable?.duration
                .takeIf { it != null && it != Duration.ZERO }
                ?.let { it.printDaysHoursMinutesOrNull(stringProvider) }
        )
        // Non-broadcast playables and start times equal to Dummy.DATETIME both yield null, so
        // those rows show no date.
        binding.date.setTextOrHide(
            (legacyPlayable as? BroadcastPlayable)?.startTime
                .takeIf { it != null && it != Dummy.DATETIME }
                ?.toString(DATE_FORMAT)
        )
        // A null record action hides the flag, as does one whose isDeleteRecording is false.
        binding.recordedFlag.isVisible = item.actionRecord?.isDeleteRecording == true
        // The recording's channel takes precedence over the content's own channel.
        binding.channelTitle.setTextOrHide(
            content.recordingMeta?.channel?.title ?: content.channel?.title
        )

        legacyPlayable?.let { shadowOverlayUtils.setupShadowOverlay(it, binding.shadowOverlay, R.drawable.ic_detail_play_overlay, true) }

        // Missing availability counts as not playable, so the row is greyed.
        val canBePlayed = content.availability?.canBePlayed(timeInfo) ?: false
        updateAvailability(binding, canBePlayed)

        val context = binding.backdrop.context
        if (context == null) {
            Timber.e("Context is null.")
        } else {
            // runCatching keeps a Glide.with failure from crashing the bind; the error is logged
            // instead.
            runCatching { Glide.with(context) }
                .onSuccess { glide ->
                    glide
                        .load(content.backdrop?.url)
                        .into(binding.backdrop)
                }.onFailure {
                    Timber.e(it)
                }
        }
        // The listener is set even when hidden, falling back to an empty action list.
        binding.moreInfo.isVisible = !content.shortActions.isNullOrEmpty()
        binding.moreInfo.setOnClickListener {
            doAction.invoke(content, content.shortActions ?: listOf())
        }
    }

    private fun updateAvailability(binding: DetailEpisodeBinding, isAvailable: Boolean) {
        val context = binding.root.context

        // Unavailable rows use disabled grey for both the title and the secondary text.
        val titleColor = if (isAvailable) R.color.white else R.color.disabled_grey
        val textColor = if (isAvailable) R.color.event_detail_text_color else R.color.disabled_grey

        binding.title.setTextColor(ContextCompat.getColor(context, titleColor))
        listOf(
            binding.description,
            binding.duration,
            binding.channelTitle,
            binding.date,
            binding.seasonAndEpisodeNumber
        ).forEach { it.setTextColor(ContextCompat.getColor(context, textColor)) }

        // Clearing matters because a recycled view may still carry the grey filter from an earlier
        // unavailable item.
        if (isAvailable) {
            binding.recordedFlag.background.clearColorFilter()
        } else {
            binding.recordedFlag.background.setOverlayColorFilter(context, textColor)
        }

        // Blocks backdrop clicks for episodes that cannot be played.
        binding.backdrop.isClickable = isAvailable
    }

    // The two @Assisted names tell Dagger which runtime argument fills which constructor
    // parameter.
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("doAction") doAction: ((Content, List<ContentAction>) -> Unit),
            @Assisted("useShortTitle") useShortTitle: Boolean
        ): ItemEpisodeCategoryContentAdapter
    }
}

/**
 * Joda pattern giving day and month without leading zeros and a four-digit year.
 */
private const val DATE_FORMAT = "d. M. yyyy"
