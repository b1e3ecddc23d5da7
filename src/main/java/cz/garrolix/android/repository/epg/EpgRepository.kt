package cz.garrolix.android.repository.epg

import cz.garrolix.android.entities.playbase.Channel

/**
 * Each repository type maps to its own in-memory data location, keeping TV and radio data
 * separate.
 */
fun EpgRepository.Type.toDataLocation() : EpgRepository.DataLocation= when (this) {
    EpgRepository.Type.TV -> EpgRepository.DataLocation.TV_MEMORY
    EpgRepository.Type.RADIO -> EpgRepository.DataLocation.RADIO_MEMORY
}

fun Channel.getRepositoryType(): EpgRepository.Type =
    this.type.getRepositoryType()

/**
 * Null and any other channel type fall back to TV.
 */
fun Channel.ChannelType?.getRepositoryType(): EpgRepository.Type =
        when (this) {
            Channel.ChannelType.TV -> EpgRepository.Type.TV
            Channel.ChannelType.RADIO -> EpgRepository.Type.RADIO
            null -> EpgRepository.Type.TV
            else -> EpgRepository.Type.TV
        }

/**
 * Inverse of getRepositoryType for the two known types.
 */
fun EpgRepository.Type.getChannelType(): Channel.ChannelType =
        when (this) {
            EpgRepository.Type.TV -> Channel.ChannelType.TV
            EpgRepository.Type.RADIO -> Channel.ChannelType.RADIO
        }

private const val PURGE_HOURS = 12
