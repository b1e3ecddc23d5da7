/*
 * Maps a Channel to its id, typed as CharSequence for joinToString transforms.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.playbase.Channel

internal object GetEpgWindowRequestChannelId : Function1<Channel, CharSequence> {
    override fun invoke(it: Channel) = it.id
}
