/*
 * Describes the content being played, with contentId taken from vodEntryId for Vod and from
 * channelId for Broadcast. contentId can be null only for a Broadcast without a channel.
 */
package cz.garrolix.android.collector.reporter

sealed class ReporterPlaybackInfo(val contentId: String?) {

    data class Vod(
            val vodEntryId: String
    ) : ReporterPlaybackInfo(vodEntryId)

    data class Broadcast(
            val collectorMode: PlaybackReporter.Mode,
            val channelId: String?,
            val eventId: String?,
            val eventStartMs: Long?,
            val eventEndMs: Long?
    ) : ReporterPlaybackInfo(channelId) {

        /**
         * This is null when either bound is missing; for example, a start of 1000 and an end of
         * 4000 give 3000.
         */
        val duration: Long?
            get() {
                val start = eventStartMs
                val end = eventEndMs
                if (start == null || end == null)
                    return null
                return end - start
            }
    }

}
