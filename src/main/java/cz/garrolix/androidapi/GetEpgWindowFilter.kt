/*
 * Keeps every channel key of an EpgResponse but filters its programs through
 * GetEpgWindowCondition, so a channel whose programs all have non-positive durations maps to an
 * empty list.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.androidapi.model.EpgResponse

internal object GetEpgWindowFilter : Function1<EpgResponse, Map<String, List<Program>>> {
    override fun invoke(it: EpgResponse) = it.channels.mapValues { (_, programs) -> programs.filter(GetEpgWindowCondition) }
}
