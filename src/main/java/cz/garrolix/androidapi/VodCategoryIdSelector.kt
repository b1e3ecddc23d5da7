/*
 * Gives each VodCategory id that getVodEntries joins into its comma-separated categories
 * parameter.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.vod.VodCategory

internal object VodCategoryIdSelector : (VodCategory) -> CharSequence {
    override fun invoke(it: VodCategory): CharSequence =
        it.id
}
