/*
 * Shows recording capacity as one list row: the base adapter gets the PvrSummary item class, the
 * pvr_capacity layout and an inflation hook, and calls onItem1Bind to fill the row. The bound view
 * shows translated free and available time as text, and a progress bar of recorded minutes out of
 * available minutes. The diff callbacks treat any two summaries as the same item, so a new summary
 * updates the existing row instead of adding a second one.
 */
package cz.garrolix.android.screens.pvr

import android.view.LayoutInflater
import android.view.ViewGroup

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.printDaysHoursMinutesOrZero
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.databinding.PvrCapacityBinding
import cz.garrolix.android.entities.pvr.PvrSummary
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils

import javax.inject.Inject

class PvrAdapter @Inject constructor(
    shadowOverlayUtils: ShadowOverlayUtils,
    pinInfo: PinInfo,
    private val stringProvider: StringProvider,
) : BasePvrAdapter<
        /* I1 */ PvrSummary,
        /* B1 */ PvrCapacityBinding
        >(
    shadowOverlayUtils,
    pinInfo,
    stringProvider
) {

/* Item1 */

    override val item1Class: Class<PvrSummary> by lazy { PvrSummary::class.java }
    override val item1LayoutRes: Int by lazy { R.layout.pvr_capacity }

    override fun setViewBinding1(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PvrCapacityBinding {
        // Inflates without attaching to the container, which only supplies layout params; the list
        // attaches the row itself.
        return PvrCapacityBinding.inflate(inflater, container, false)
    }

    override fun onItem1Bind(
        item: PvrSummary,
        position: Int,
        binding: PvrCapacityBinding
    ) {
        binding.text.text = stringProvider.translate(
            Translation.RECORDINGS_AVAILABLE_CAPACITY,
            item.freeDuration.printDaysHoursMinutesOrZero(stringProvider, false),
            item.availableDuration.printDaysHoursMinutesOrZero(stringProvider, false)
        )
        // Whole minutes are used, so a partial minute is dropped; for example, 120 available and
        // 30 recorded minutes fill a quarter of the bar.
        binding.progress.max = item.availableDuration.standardMinutes.toInt()
        binding.progress.progress = item.recordedDuration.standardMinutes.toInt()
    }

    override fun areI1ItemsTheSame(
        oldItem: PvrSummary,
        newItem: PvrSummary
    ): Boolean {
        // Every pair counts as the same item, so only the content check below decides whether the
        // row is rebound.
        return true
    }

    override fun areI1ItemContentsTheSame(
        oldItem: PvrSummary,
        newItem: PvrSummary
    ): Boolean {
        // When the free and available durations both match, the row is not rebound.
        return oldItem.freeDuration == newItem.freeDuration
                && oldItem.availableDuration == newItem.availableDuration
    }
}
