@file:JvmName("PlaybackReporterKt")

package cz.garrolix.android.collector.reporter

/**
 *  Delay before reporting a position and playback to Collector.
 */
internal const val REPORT_DELAY_MS = 60_000L
