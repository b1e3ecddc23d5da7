package cz.garrolix.android.entities.playable

import android.os.Parcelable

/**
 * Parcelable data of a playable, from which the playable can be recreated
 */
sealed class PlayableParcelable: Parcelable {
    /**
     * Mutable offsets shared with the owning playable, which reads and writes them directly.
     */
    internal abstract val offsets: PlayableOffsets
}
