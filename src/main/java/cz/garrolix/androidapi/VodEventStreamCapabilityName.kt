/*
 * Gives the nameString of each Capability that getVodEventStream joins with commas.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.Capability

internal object VodEventStreamCapabilityName : (Capability) -> CharSequence {
    override fun invoke(it: Capability): CharSequence =
        it.nameString
}
