/*
 * Indexes channels by id and splits them into TV and radio lists; on duplicate ids the map keeps
 * the last channel.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.playbase.Channel

fun toChannelMap(channels: List<Channel>): Map<String, Channel> = channels.associateBy { it.id }

val List<Channel>.tvChannels: List<Channel>
    get() = this.filter { it.type == Channel.ChannelType.TV }

val List<Channel>.radioChannels: List<Channel>
    get() = this.filter { it.type == Channel.ChannelType.RADIO }
