package cz.garrolix.android.repository

import cz.garrolix.android.entities.playbase.Channel

/**
 * With duplicate ids, associateBy keeps the last channel for each id.
 */
fun List<Channel>.toChannelMap(): Map<String, Channel> = this.associateBy { it.id }

@JvmName("toChannelMapOf")
fun toChannelMap(channels: List<Channel>): Map<String, Channel> = channels.toChannelMap()

/**
 * Channels of any other type are in neither the TV nor the radio list.
 */
val List<Channel>.tvChannels: List<Channel>
    get() = this.filter { it.type == Channel.ChannelType.TV }

val List<Channel>.radioChannels: List<Channel>
    get() = this.filter { it.type == Channel.ChannelType.RADIO }
