/*
 * Shows season header rows in the PVR series list, building on BasePvrAdapter. The overrides here
 * give the base class the header layout, the item class it matches and the way to inflate the
 * binding. Each header's text comes from the season number, falling back to the season name and
 * then to a generic episodes label.
 */
package cz.garrolix.android.screens.pvr.series

import android.view.LayoutInflater
import android.view.ViewGroup
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.databinding.PvrSeasonTitleBinding
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils
import cz.garrolix.android.screens.pvr.BasePvrAdapter
import javax.inject.Inject

class PvrSeriesAdapter @Inject constructor(
        shadowOverlayUtils: ShadowOverlayUtils,
        pinInfo: PinInfo,
        private val stringProvider: StringProvider
) : BasePvrAdapter<Season.Broadcast, PvrSeasonTitleBinding>(shadowOverlayUtils, pinInfo, stringProvider) {

    override val item1LayoutRes: Int = R.layout.pvr_season_title
    override val item1Class = Season.Broadcast::class.java

    override fun onItem1Bind(item: Season.Broadcast, position: Int, binding: PvrSeasonTitleBinding) {
        // The number takes precedence: season 2 gives the SEASONS_D translation formatted with 2.
        // With no number the name is shown, and with neither the EPISODES translation.
        binding.title.text = item.number?.let {
            stringProvider.translate(Translation.SEASONS_D, it)
        } ?: item.name ?: stringProvider.translate(Translation.EPISODES)
    }

    /**
     * Passing false leaves attaching the inflated view to the caller.
     */
    override fun setViewBinding1(inflater: LayoutInflater, container: ViewGroup): PvrSeasonTitleBinding {
        return PvrSeasonTitleBinding.inflate(inflater, container, false)
    }
}
