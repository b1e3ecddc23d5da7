package cz.garrolix.android.common.media.exoplayer

/**
 * Wait between seek attempts, in milliseconds.
 */
private const val SEEK_RETRY_DELAY_MS = 500L
