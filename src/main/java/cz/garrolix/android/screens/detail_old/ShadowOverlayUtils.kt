/*
 * Turns a Playable or Content item's availability into the state of a shadow overlay over a tile:
 * a play arrow, a countdown to the start, a purchase icon or an unavailable icon.
 * setupShadowOverlay picks a branch by the playable's type and state, and each branch ends in a
 * mark method. Each mark method makes the container visible, sets its background colour and,
 * through showOnlyOne, leaves just the chosen child of the four visible. setupShadowOverlayCompose
 * makes the same kind of decision for Content but returns an AvailabilityState and touches no
 * views. scaleBinding resizes the icons and labels from their current sizes.
 */
package cz.garrolix.android.screens.detail_old

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.ShadowOverlayBinding
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playbase.Program

import javax.inject.Inject

import kotlin.math.ceil

import org.joda.time.DateTime
import org.joda.time.Minutes

class ShadowOverlayUtils @Inject constructor(
    private val stringProvider: StringProvider,
    private val timeInfo: TimeInfo,
    private val playableFactory: PlayableFactory
) {

    /**
     * The order of the checks matters: any playable that can be played now gets the play state
     * whatever its type. The type-specific rules apply only otherwise, and a VodPlayable that
     * can't be played is always shown as purchasable.
     */
    fun setupShadowOverlay(
        playable: Playable,
        binding: ShadowOverlayBinding,
        playArrow: Int? = null,
        lightForegroundPlayButton: Boolean = false
    ) {
        // The label text is set on every call, whichever branch runs after it.
        binding.availableInLabel.setText(stringProvider.translate(Translation.AVAILABLE_IN))

        when {
            playable.canBePlayed -> markAsPlayable(binding, playArrow, lightForegroundPlayButton)
            playable is TsPlayable -> setupShadowOverlayTsPlayable(playable, binding, playArrow, lightForegroundPlayButton)
            playable is PvrPlayable -> setupShadowOverlayPvrPlayable(playable, binding, playArrow, lightForegroundPlayButton)
            playable is VodPlayable -> markAsPurchasable(binding)
            else -> markAsUnavailable(binding)
        }
    }

    /**
     * This wrapper doesn't pass lightForegroundPlayButton, so the play state always gets the dark
     * background here.
     */
    fun ShadowOverlayBinding.setupShadowOverlay(playable: Playable, playArrow: Int? = null) =
        setupShadowOverlay(playable, this, playArrow)

    fun ShadowOverlayBinding.markAsPlayable() = markAsPlayable(this)

    // Named apart on the JVM from scaleBinding(binding, ...), which has the same signature there.
    @JvmName("scaleOverlayBinding")
    fun ShadowOverlayBinding.scaleBinding(iconScale: Float, fontScale: Float) = scaleBinding(this, iconScale, fontScale)

    /**
     * Null availability gives Unavailable. A future start shows a countdown only when
     * metaStartDate is known; otherwise the check falls through to the extra-package test and can
     * give Purchasable.
     */
    fun setupShadowOverlayCompose(content: Content): AvailabilityState =
        content.availability.let {
            when {
                it != null && it.canBePlayed(timeInfo) -> AvailabilityState.Available
                it != null && it.canBePlayedInFuture(timeInfo) && content.metaStartDate != null -> AvailabilityState.AvailableIn(getInFutureText(content.metaStartDate!!))
                it != null && it.isExtraPackageRequired() -> AvailabilityState.Purchasable
                else -> AvailabilityState.Unavailable
            }
        }

    private fun setupShadowOverlayTsPlayable(
        playable: TsPlayable,
        binding: ShadowOverlayBinding,
        playArrow: Int? = null,
        lightForeground: Boolean = false
    ) {
        // now is read once, so every comparison below uses the same instant.
        val now = timeInfo.now
        val program = playable.program

        when {
            // A live program is playable when the channel's live stream can be played, even if the
            // timeshift playable itself can't.
            program.isLive(now) && playableFactory.createLivePlayable(playable.channel).canBePlayed -> markAsPlayable(binding, playArrow, lightForeground)
            // For TS and PVR, a program that hasn't started shows a countdown, and a started one
            // is unavailable. An Availability value not listed in these branches matches none of
            // them and leaves the overlay as it was.
            program.availability == Program.Availability.TS -> when {
                program.startTime.isAfter(now) -> markAsFuture(program.startTime, binding)
                else -> markAsUnavailable(binding)
            }
            // Unlike TS and PVR, a started PVR_ALLOWED program is shown as purchasable.
            program.availability == Program.Availability.PVR_ALLOWED -> when {
                program.startTime.isAfter(now) -> markAsFuture(program.startTime, binding)
                else -> markAsPurchasable(binding)
            }
            program.availability == Program.Availability.PVR -> when {
                program.startTime.isAfter(now) -> markAsFuture(program.startTime, binding)
                else -> markAsUnavailable(binding)
            }
            program.availability == Program.Availability.ORDER -> markAsPurchasable(binding)
            program.availability == Program.Availability.NONE -> markAsUnavailable(binding)
        }
    }

    private fun setupShadowOverlayPvrPlayable(
        playable: PvrPlayable,
        binding: ShadowOverlayBinding,
        playArrow: Int? = null,
        lightForeground: Boolean = false
    ) {
        val now = timeInfo.now

        when {
            // The recording's start time decides whether it lies in the future, but the countdown
            // is measured to the program's start time. A future recording without a program is
            // shown as unavailable.
            playable.recordInfo.startTime.isAfter(now) -> when (val program = playable.program) {
                null -> markAsUnavailable(binding)
                else -> markAsFuture(program.startTime, binding)
            }

            // A started recording shows the play state only when it is PIN protected.
            playable.isPinProtected -> markAsPlayable(binding, playArrow, lightForeground)

            else -> markAsUnavailable(binding)
        }
    }

    /**
     * Without a play arrow resource the whole overlay is hidden, and no play icon is shown.
     */
    fun markAsPlayable(binding: ShadowOverlayBinding, playArrow: Int? = null, lightForeground: Boolean = false) {
        if (playArrow != null) {
            binding.container.setVisible()
            setContainerForegroundColor(binding, lightForeground)
            binding.playView.setImageResource(playArrow)
            showOnlyOne(binding, binding.playView)
        } else {
            binding.container.setGone()
        }
    }

    private fun markAsFuture(startTime: DateTime, binding: ShadowOverlayBinding) {
        binding.container.setVisible()
        setContainerForegroundColor(binding)
        showOnlyOne(binding, binding.countdownContainer)
        binding.countdownTime.setText(getInFutureText(startTime))
    }

    /**
     * minutesBetween counts whole minutes only. For example, 0 gives "< 1 minute", 45 gives 45
     * minutes, and 90 gives ceil(1.5) = 2 hours. 1440 gives 1 day, and 1500 gives ceil(1.04) = 2
     * days, so hours and days always round up.
     */
    private fun getInFutureText(startTime: DateTime): String {
        val minutesBetween = Minutes.minutesBetween(timeInfo.now, startTime).minutes

        return when {
            minutesBetween == 0 -> "< " + stringProvider.translate(Translation.MINUTES_PLURAL, 1)
            minutesBetween in 1..59 -> stringProvider.translate(Translation.MINUTES_PLURAL, minutesBetween)
            minutesBetween in 60..1439 -> stringProvider.translate(Translation.HOURS_PLURAL, ceil(minutesBetween / 60.0).toInt())
            else -> stringProvider.translate(Translation.DAYS_PLURAL, ceil(minutesBetween / 1440.0).toInt())
        }
    }

    private fun markAsPurchasable(binding: ShadowOverlayBinding) {
        binding.container.setVisible()
        setContainerForegroundColor(binding)
        showOnlyOne(binding, binding.purchasableView)
    }

    private fun markAsUnavailable(binding: ShadowOverlayBinding) {
        binding.container.setVisible()
        setContainerForegroundColor(binding)
        showOnlyOne(binding, binding.unavailableView)
    }

    /**
     * Only a play state that asks for it gets the light colour. Countdown, purchasable and
     * unavailable always use the dark one.
     */
    private fun setContainerForegroundColor(binding: ShadowOverlayBinding, lightForeground: Boolean = false) {
        binding.container.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context, if (lightForeground) R.color.shadow_overlay_light else R.color.shadow_overlay_dark
            )
        )
    }

    /**
     * Each of the four children is shown only if it is the given view; a view outside this set
     * would leave all four hidden.
     */
    private fun showOnlyOne(binding: ShadowOverlayBinding, view: View) {
        val views = setOf(
            binding.countdownContainer, binding.purchasableView, binding.unavailableView, binding.playView
        )

        for (v in views) {
            v.visibility = if (v == view) View.VISIBLE else View.GONE
        }
    }

    /**
     * A scale of exactly 1 skips the work. The countdown container isn't scaled as an icon, but
     * its countdownTime text is scaled with the labels.
     */
    fun scaleBinding(binding: ShadowOverlayBinding, iconScale: Float, fontScale: Float) {
        if (iconScale != 1f) {
            val icons = listOf(binding.playView, binding.unavailableView, binding.purchasableView)
            for (icon in icons) {
                scaleView(icon, iconScale)
            }
        }
        if (fontScale != 1f) {
            val labels = listOf(binding.availableInLabel, binding.countdownTime)
            for (label in labels) {
                scaleText(label, fontScale)
            }
        }
    }

    /**
     * The scale multiplies the current layout size, so for example 24 px at 1.5 becomes 36 px. A
     * second call compounds on the first.
     */
    private fun scaleView(view: View, scale: Float) {
        val params = view.layoutParams
        params.width = (params.width * scale).toInt()
        params.height = (params.height * scale).toInt()
        view.layoutParams = params
    }

    /**
     * For example, 20 px text at a scale of 1.2 becomes 24 px.
     */
    private fun scaleText(view: TextView, scale: Float) {
        // textSize is reported in pixels, so it has to be set back in pixels
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * scale)
    }

}
