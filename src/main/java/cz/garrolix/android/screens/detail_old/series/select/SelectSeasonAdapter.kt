/*
 * Binds each season to a row of a selectable list, giving it a label and a larger text size when
 * its id equals selectedSeasonId. The host sets selectedSeasonId before the rows are bound.
 * Changing the property later does not redraw rows that are already bound.
 */
package cz.garrolix.android.screens.detail_old.series.select

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.components.view.adapter.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.DetailSelectSeasonBinding
import cz.garrolix.android.entities.series.Season

class SelectSeasonAdapter (private val stringProvider: StringProvider) : ArrayRecyclerAdapter<Season<*>, DetailSelectSeasonBinding>() {

    var selectedSeasonId: String? = null

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
            DetailSelectSeasonBinding.inflate(inflater, container, false)

    override fun onItemBind(item: Season<*>, position: Int, binding: DetailSelectSeasonBinding) {
        val ctx = binding.root.context

        val number = item.number
        // The label falls back in order: a season number gives the SEASONS_D text filled with that
        // number, otherwise the season's own name, otherwise the generic EPISODES text. For
        // example, number 3 gives SEASONS_D with 3, and a season with neither number nor name
        // shows EPISODES.
        val nameStr = number?.let {
            stringProvider.translate(Translation.SEASONS_D, it)
        } ?: item.name
            ?: stringProvider.translate(Translation.EPISODES)
        // When selectedSeasonId is null, only a season whose id is also null gets the selected
        // size.
        val textSize = if (item.id == selectedSeasonId) {
            ctx.resources.getDimension(R.dimen.select_season_text_size_selected)
        } else {
            ctx.resources.getDimension(R.dimen.select_season_text_size_base)
        }

        binding.name.apply {
            text = nameStr
            // getDimension already returns pixels, so the unit must be PX; the default sp unit
            // would scale the value a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }
}
