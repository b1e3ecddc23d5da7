/*
 * Maps a Capability to its nameString, typed as CharSequence for joinToString transforms.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.Capability

internal object GetPlaylistRequestCapabilityName : Function1<Capability, CharSequence> {
    override fun invoke(it: Capability) = it.nameString
}
