/*
 * Binds PvrItem rows, the second item type of a two-type recycler adapter, and handles their
 * clicks, leaving the first type to subclasses. Each bind fills title, duration, backdrop and
 * description, masking title and description when the channel is PIN-locked, then wires listeners
 * through bindInteraction. Two pieces of adapter state drive rebinding: expandedItem, the one row
 * whose description is shown, and frozenItems, rows drawn shadowed that ignore most taps.
 * Freezing, unfreezing and expansion taps change that state, then notify the affected rows so a
 * fresh bind applies it.
 */
package cz.garrolix.android.screens.pvr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.printDaysHoursMinutesOrNull
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.components.view.adapter.HeterogeneousArrayRecycleAdapter
import cz.garrolix.android.databinding.PvrRecordBinding
import cz.garrolix.android.entities.extensions.isLocked
import cz.garrolix.android.entities.pvr.PvrItem
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils
import timber.log.Timber

/**
 * Movie and episode titles get two lines, series titles one.
 */
private const val TITLE_MAX_LINES_MOVIE = 2
private const val TITLE_MAX_LINES_SERIES = 1
private const val SHADOW_OVERLAY_FONT_SCALE = 0.3f
private const val SHADOW_OVERLAY_ICON_SCALE = 0.5f

abstract class BasePvrAdapter<I1 : Any, VB1 : ViewBinding>(
    private val shadowOverlayUtils: ShadowOverlayUtils,
    private val pinInfo: PinInfo,
    private val stringProvider: StringProvider,
) : HeterogeneousArrayRecycleAdapter<I1, VB1, PvrItem, PvrRecordBinding>() {

    var onBackdropClickedListener: ((PvrItem) -> Unit)? = null
    var onMoreInfoListener: ((PvrItem) -> Unit)? = null
    var onItemWillBeExpanded: ((Int) -> Unit)? = null

    override val item2Class = PvrItem::class.java
    override val item2LayoutRes = R.layout.pvr_record
    /**
     * At most one row is expanded at a time; it is matched by equality against bound items and
     * cleared by tapping that row again.
     */
    private var expandedItem: PvrItem? = null
    private val frozenItems = mutableSetOf<PvrItem>()

    override fun areI2ItemContentsTheSame(oldItem: PvrItem, newItem: PvrItem) = false

    override fun onItem2BindingCreated(binding: PvrRecordBinding) {
        with(binding) {
            with(shadowOverlayUtils) {
                shadowOverlay.scaleBinding(
                    SHADOW_OVERLAY_ICON_SCALE, SHADOW_OVERLAY_FONT_SCALE
                )
            }
        }
    }

    override fun onItem2Bind(
        item: PvrItem,
        position: Int,
        binding: PvrRecordBinding
    ) {
        // A frozen row is shadowed and ignores more-info and backdrop taps; a locked channel
        // replaces both title and description with the PIN-locked text.
        val isFrozen = item.isFrozen()
        val isContentLocked = item.channel.isLocked(pinInfo)
        val lockedText = binding.root.context.getString(R.string.pin_locked_text)
        binding.container.setShadowed(isFrozen)
        binding.title.text = if (isContentLocked) {
            lockedText
        } else {
            item.title
        }
        binding.duration.text = item.duration?.printDaysHoursMinutesOrNull(stringProvider, false).orEmpty()
        // Glide.with can throw for a context whose activity is already destroyed; runCatching logs
        // that failure, and a null context is logged too, leaving the backdrop unloaded in both
        // cases.
        binding.backdrop.context?.let { context ->
            runCatching { Glide.with(context) }
                .onSuccess { requestManager ->
                    requestManager
                        .load(item.backdrop)
                        .into(binding.backdrop)
                }.onFailure {
                    Timber.e(it)
                }
        } ?: Timber.e("Context is null.")

        // Each branch sets the testing tag, play overlay, title line limit and episode-count
        // visibility, so a recycled view keeps nothing from a row of another kind.
        when (item) {
            is PvrItem.OfMovie -> {
                binding.moreInfo.tag = TestingTag.PVR_MORE_OPTIONS_MOVIE.id
                with(shadowOverlayUtils) {
                    binding.shadowOverlay.setupShadowOverlay(item.playable, R.drawable.ic_play_rounded)
                }
                binding.title.maxLines = TITLE_MAX_LINES_MOVIE
                binding.episodeCount.setGone()
            }

            is PvrItem.OfSeries -> {
                binding.moreInfo.tag = TestingTag.PVR_MORE_OPTIONS_SERIES.id
                with(shadowOverlayUtils) {
                    binding.shadowOverlay.markAsPlayable()
                }
                binding.title.maxLines = TITLE_MAX_LINES_SERIES
                binding.episodeCount.setTextOrHide(stringProvider.translate(
                    Translation.EPISODES_PLURAL,
                    item.series.episodeCount,
                ))
            }

            is PvrItem.OfEpisode -> {
                binding.moreInfo.tag = TestingTag.PVR_MORE_OPTIONS_EPISODES.id
                binding.title.maxLines = TITLE_MAX_LINES_MOVIE
                with(shadowOverlayUtils) {
                    binding.shadowOverlay.setupShadowOverlay(
                        item.episode.playable,
                        R.drawable.ic_play_rounded
                    )
                }
                binding.episodeCount.setGone()
            }
        }

        binding.description.text = if (isContentLocked) {
            lockedText
        } else {
            // A null or blank description falls back to the translated no-description text.
            item.description?.takeIf { it.isNotBlank() } ?: stringProvider.translate(Translation.NO_DESCRIPTION)
        }

        bindInteraction(isFrozen, item, position, binding)
    }

    override fun setViewBinding2(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = PvrRecordBinding.inflate(inflater, container, false)

    private fun bindInteraction(
        isFrozen: Boolean,
        item: PvrItem,
        position: Int,
        binding: PvrRecordBinding
    ) {
        // isFrozen is captured at bind time; onFreeze and onUnfreeze notify the row, so the rebind
        // installs handlers with the new value.
        binding.moreInfo.setOnClickListener {
            if (!isFrozen) {
                onMoreInfoListener?.invoke(item)
            }
        }
        binding.backdropContainer.setOnClickListener {
            if (!isFrozen) {
                onBackdropClickedListener?.invoke(item)
            }
        }
        binding.textContainer.setOnClickListener {
            // Series rows open through the backdrop callback even when frozen; other rows toggle
            // expansion, and frozen ones ignore the tap.
            when (item) {
                is PvrItem.OfSeries -> onBackdropClickedListener?.invoke(item)
                else -> {
                    if (isFrozen) {
                        return@setOnClickListener
                    }
                    if (expandedItem == item) {
                        expandedItem = null
                        notifyItemChanged(position)
                    } else {
                        // The old row is notified before expandedItem changes, but its rebind runs
                        // later and sees the new value: with A expanded at 2 and B tapped at 5,
                        // rows 2 and 5 rebind, 2 hides its description, 5 shows it, and
                        // onItemWillBeExpanded receives 5.
                        notifyItemChanged(expandedItem)
                        expandedItem = item
                        notifyItemChanged(position)
                        onItemWillBeExpanded?.invoke(position)
                    }
                }
            }
        }

        val description = binding.description

        // Visibility is toggled only when it disagrees with expandedItem, which also resets a
        // recycled view whose description another row left visible.
        if (description.visibility == View.VISIBLE && expandedItem != item) {
            collapse(description)
        } else if (description.visibility != View.VISIBLE && expandedItem == item) {
            expand(description)
        }
    }

    fun onFreeze(item: PvrItem?) {
        // A null item is ignored; otherwise the item joins frozenItems and its row rebinds
        // shadowed.
        item ?: return
        frozenItems.add(item)
        notifyItemChanged(item)
    }

    fun onUnfreeze(item: PvrItem?) {
        item ?: return
        frozenItems.remove(item)
        notifyItemChanged(item)
    }

    private fun PvrItem.isFrozen() = frozenItems.contains(this)

    /**
     * An item not present in data gives index -1, so nothing is notified.
     */
    private fun notifyItemChanged(item: PvrItem?) {
        val position = data.indexOf<Any?>(item).takeIf { it >= 0 }

        position?.let { notifyItemChanged(it) }
    }

    private fun expand(view: View) {
        view.setVisible()
    }

    private fun collapse(view: View) {
        view.setGone()
    }
}
