/*
 * Returns the groups list of a VodCategoryGroupsResponse unchanged; Api.getVodCategoryGroups maps
 * its reply through it to produce its result.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.vod.VodCategoryGroup
import cz.garrolix.androidapi.model.VodCategoryGroupsResponse

internal object VodCategoryGroupsExtractor : (VodCategoryGroupsResponse) -> List<VodCategoryGroup> {
    override fun invoke(it: VodCategoryGroupsResponse): List<VodCategoryGroup> =
        it.groups
}
