/*
 * Pairs a playback's reporter info with a reporter event.
 */
package cz.garrolix.android.collector.reporter

data class CollectorPlaybackEvent(val info: ReporterPlaybackInfo, val event: ReporterPlaybackEvent) {
}
