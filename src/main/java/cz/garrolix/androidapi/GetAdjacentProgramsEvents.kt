/*
 * Unwraps a ChannelEpgResponse into its events, a list of Program entries, with no filtering
 * applied.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.androidapi.model.ChannelEpgResponse

internal object GetAdjacentProgramsEvents : Function1<ChannelEpgResponse, List<Program>> {
    override fun invoke(it: ChannelEpgResponse) = it.events
}
