/*
 * Returns the entries list of a VodFilterResponse unchanged, which Api.searchVod then hands on as
 * its result.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.androidapi.model.VodFilterResponse

internal object SearchVodEntriesExtractor : (VodFilterResponse) -> List<VodEntry> {
    override fun invoke(it: VodFilterResponse): List<VodEntry> =
        it.entries
}
