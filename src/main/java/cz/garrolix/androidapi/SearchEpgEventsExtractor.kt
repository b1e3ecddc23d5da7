/*
 * Returns the events list of a SearchEpgResponse unchanged, which Api.searchEpg then hands on as
 * its result.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.androidapi.model.SearchEpgResponse

internal object SearchEpgEventsExtractor : (SearchEpgResponse) -> List<Program> {
    override fun invoke(it: SearchEpgResponse): List<Program> =
        it.events
}
