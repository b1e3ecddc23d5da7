/*
 * Unwraps a ContinueWatchingResponse into its events list of Program items, with no duration
 * filter.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.androidapi.model.ContinueWatchingResponse

internal object GetContinueWatchingEventsEvents : Function1<ContinueWatchingResponse, List<Program>> {
    override fun invoke(it: ContinueWatchingResponse) = it.events
}
