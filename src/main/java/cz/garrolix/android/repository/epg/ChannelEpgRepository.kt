package cz.garrolix.android.repository.epg

/**
 * CHUNK_SIDE_SIZE is the number of programs on one side (one way) that are loaded at once.
 */
private const val CHUNK_SIDE_SIZE = 15 // How much programs in one way (side) to load at once.
private const val LIVE_CHUNK_MINIMUM_SIDE_SIZE = 2 // Minimum count of programs on one side of the live chunk.

private const val ADJACENT_PROGRAMS_CACHE_KEY_PREFIX = "channel_epg_adjacent_programs"
