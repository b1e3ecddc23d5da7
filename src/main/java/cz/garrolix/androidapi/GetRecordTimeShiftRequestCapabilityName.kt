/*
 * Capability-to-CharSequence function returning nameString, matching the transform parameter type
 * of joinToString.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.Capability

internal object GetRecordTimeShiftRequestCapabilityName : Function1<Capability, CharSequence> {
    override fun invoke(it: Capability) = it.nameString
}
