package cz.garrolix.android.repository.epg2.data

import cz.garrolix.android.repository.epg2.item.EpgItem

/**
 * Processed channels and events returned to the caller
 */
data class EpgOutput(
    val channels: List<EpgItem.ChannelItem>,
    val events: List<EpgItem.Event>
)
