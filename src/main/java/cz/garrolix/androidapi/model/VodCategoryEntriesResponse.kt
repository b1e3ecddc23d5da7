/*
 * Holds a response's category list and id-keyed entry map, and joins them into per-category entry
 * lists; the category list defaults to empty, while the map has no default.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.vod.VodCategory
import cz.garrolix.android.entities.vod.VodCategoryWithEntries
import cz.garrolix.android.entities.vod.VodEntry

@JsonClass(generateAdapter = true)
data class VodCategoryEntriesResponse(
        val categories: MutableList<VodCategory> = ArrayList<VodCategory>(),
        val entries: MutableMap<Long, VodEntry>) {

    // Categories paired with their entries; ids missing from the entries map are skipped
    val structure: List<VodCategoryWithEntries> by lazy {
        // Computed once on first read, so later changes to either collection are not reflected.
        categories.map { category ->
            val entries: List<VodEntry> = category.entries
                    .mapNotNull { entryId -> this.entries[entryId.toLong()] }

            VodCategoryWithEntries(category, entries)
        }
    }

}
