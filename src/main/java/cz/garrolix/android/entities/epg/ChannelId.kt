package cz.garrolix.android.entities.epg

import cz.garrolix.android.entities.playbase.Channel

/**
 * Channel identifier consisting of the channel id and its channel type
 */
data class ChannelId (val id : String, val type: Channel.ChannelType)
