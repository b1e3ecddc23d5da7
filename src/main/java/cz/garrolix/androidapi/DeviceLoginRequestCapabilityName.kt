/*
 * Maps a Capability to its nameString as a CharSequence, the transform type joinToString accepts.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.Capability

internal object DeviceLoginRequestCapabilityName : Function1<Capability, CharSequence> {
    override fun invoke(it: Capability) = it.nameString
}
