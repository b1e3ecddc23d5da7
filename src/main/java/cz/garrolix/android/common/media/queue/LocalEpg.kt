package cz.garrolix.android.common.media.queue

import cz.garrolix.android.entities.playable.TsPlayable

/**
 * Local epg mode denotes whether local epg is on, off or limited to queue.
 */
sealed class LocalEpg {

    /**
     * Local epg off.
     */
    object None : LocalEpg()

    /**
     * Local epg on, following only the available queue.
     */
    object Queue : LocalEpg()

    /**
     * Local epg on, following the whole epg of the current playable.
     */
    class Infinite(val playable: TsPlayable) : LocalEpg()
}
