/*
 * Binds episode rows into a recycler list, filling each row's texts, shadow overlay and backdrop
 * image from the episode's playable. onItemBind branches on broadcast versus VOD episodes. It then
 * calls updateAvailability to grey out and disable rows that cannot be played. The more-info
 * button hands its item to the injected action. notifyEpisodeChanged lets callers redraw a single
 * row after its episode changes.
 */
package cz.garrolix.android.screens.detail_old.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.printDaysHoursMinutesOrNull
import cz.garrolix.android.common.extensions.setOverlayColorFilter
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.components.view.adapter.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.DetailEpisodeBinding
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.getNumberText
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import timber.log.Timber

/**
 * Date pattern passed to startTime.toString for broadcast rows.
 */
private const val DATE_FORMAT = "d. M. yyyy"

/**
 * moreInfoAction is supplied by the caller through Factory.create, while shadowOverlayUtils and
 * stringProvider are injected.
 */
class EpisodeItemAdapter @AssistedInject constructor(
    @Assisted("moreInfo") private val moreInfoAction: (EpisodeItem) -> Unit,
    private val shadowOverlayUtils: ShadowOverlayUtils,
    private val stringProvider: StringProvider
) : ArrayRecyclerAdapter<EpisodeItem, DetailEpisodeBinding>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): DetailEpisodeBinding {
        return DetailEpisodeBinding.inflate(inflater, container, false)
    }

    /**
     * Clicks on the backdrop count as item clicks, and updateAvailability turns its clickability
     * off for unplayable episodes.
     */
    override fun setupOnItemClickListenerTarget(binding: DetailEpisodeBinding): View {
        return binding.backdrop
    }

    override fun onItemBind(item: EpisodeItem, position: Int, binding: DetailEpisodeBinding) {
        with(binding) {
            item.episode.run {
                title.text = playable.title
                description.setTextOrHide(playable.description)
                duration.setTextOrHide(playable.duration?.printDaysHoursMinutesOrNull(stringProvider))
                seasonAndEpisodeNumber.setTextOrHide(getNumberText(item.season))
                // The label text is set for every row, but whether the flag shows depends on the
                // episode type below.
                recordedFlag.text = stringProvider.translate(Translation.RECORDED)
                when (this) {
                    is Episode.Broadcast -> {
                        // Broadcast rows show the flag only when isRecorded is true, and always
                        // show the channel title.
                        recordedFlag.isVisible = isRecorded()
                        channelTitle.text = playable.channel.title
                        channelTitle.isVisible = true
                        date.setTextOrHide(playable.startTime?.toString(DATE_FORMAT))
                    }
                    is Episode.Vod -> {
                        // VOD rows hide the flag and date and show catalogNames where a channel
                        // title would be.
                        recordedFlag.setGone()
                        channelTitle.setTextOrHide(playable.catalogNames)
                        date.setGone()
                    }
                }

                shadowOverlayUtils.setupShadowOverlay(
                    playable = playable,
                    binding = shadowOverlay,
                    playArrow = R.drawable.ic_detail_play_overlay,
                    lightForegroundPlayButton = true
                )

                // Runs on every bind, setting colours and clickability for both outcomes, so a
                // recycled view never keeps the state of its previous row.
                updateAvailability(binding, isAvailable = playable.canBePlayed)

                val context = backdrop.context
                // With no context the error is only logged and the backdrop image is not reloaded.
                if (context == null) {
                    Timber.e("Context is null.")
                } else {
                    // Any exception thrown by Glide.with is caught and logged, so the rest of the
                    // bind still runs.
                    runCatching { Glide.with(context) }
                        .onSuccess { requestManager -> requestManager.load(playable.backdrop).into(backdrop) }
                        .onFailure { Timber.e(it) }
                }

                moreInfo.isVisible = item.hasMoreActions
                // A fresh listener on each bind captures the current item, so a recycled view
                // never reports the row it showed before.
                moreInfo.setOnClickListener { moreInfoAction(item) }
            }
        }
    }

    /**
     * Playable rows get almost_white text and a cleared flag background. Unplayable rows get
     * disabled_grey text, the same grey overlaid on the flag background, and a non-clickable
     * backdrop.
     */
    private fun updateAvailability(binding: DetailEpisodeBinding, isAvailable: Boolean) {
        with(binding) {
            val context = root.context
            val colorRes = when {
                isAvailable -> R.color.almost_white
                else -> R.color.disabled_grey
            }
            val color = ContextCompat.getColor(context, colorRes)
            listOf(title, description, duration, channelTitle, date, seasonAndEpisodeNumber)
                .forEach { it.setTextColor(color) }
            when {
                isAvailable -> recordedFlag.background.clearColorFilter()
                else -> recordedFlag.background.setOverlayColorFilter(context, colorRes)
            }
            backdrop.isClickable = isAvailable
        }
    }

    /**
     * Finds the first row whose episode equals the given one and redraws only that row; if none
     * matches, nothing is notified.
     */
    fun notifyEpisodeChanged(episode: Episode) {
        data.indexOfFirst { it.episode == episode }
            .takeIf { it >= 0 }
            ?.let { notifyItemRangeChanged(it, 1) }
    }

    /**
     * Dagger generates the implementation, so callers pass only the more-info action and receive
     * an adapter with its other dependencies filled in.
     */
    @AssistedFactory
    interface Factory {
        fun create(@Assisted("moreInfo") moreInfoAction: (EpisodeItem) -> Unit): EpisodeItemAdapter
    }
}
