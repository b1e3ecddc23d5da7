/*
 * Pairs current playback info with a position that may be null.
 */
package cz.garrolix.android.collector.reporter

data class CurrentPlaybackAndPosition(val playbackInfo: ReporterPlaybackInfo, val position: Long?) {
}
