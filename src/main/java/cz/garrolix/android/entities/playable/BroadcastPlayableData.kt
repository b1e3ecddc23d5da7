/*
 * Gives parcelable playable data that always carries a channel.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.entities.playbase.Channel

sealed class BroadcastPlayableData : PlayableParcelable() {
    abstract val channel: Channel
}
