/*
 * Gives the nameString of each Capability that getTimeShift joins with commas.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.Capability

internal object TimeShiftCapabilityName : (Capability) -> CharSequence {
    override fun invoke(it: Capability): CharSequence =
        it.nameString
}
