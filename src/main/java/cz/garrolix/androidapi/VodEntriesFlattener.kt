/*
 * Concatenates the entries of every category in structure into one list, keeping category order;
 * an empty structure yields an empty list.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.androidapi.model.VodCategoryEntriesResponse

internal object VodEntriesFlattener : (VodCategoryEntriesResponse) -> List<VodEntry> {
    override fun invoke(it: VodCategoryEntriesResponse): List<VodEntry> =
        it.structure.map { it.entries }.flatten()
}
