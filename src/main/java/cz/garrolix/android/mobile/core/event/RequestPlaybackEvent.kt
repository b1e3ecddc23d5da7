package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.utils.collector.PlayCollectorData

/**
 * Event emitted when requesting playback of an item. May contain playCollectorData for tracking.
 */
class RequestPlaybackEvent @JvmOverloads constructor(val playable: Playable,
                           val playContext: PlayContext,
                           val playCollectorData: PlayCollectorData?,
                           val forceFullscreen: Boolean = true
)
