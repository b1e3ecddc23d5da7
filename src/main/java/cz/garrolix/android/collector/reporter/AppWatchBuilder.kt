/*
 * Builds an AppWatch record from playback reporter values. The action, mode and content type pass
 * through Util.changeToLowerString, and the report reason is rewritten from underscore form to
 * camelCase. The channel event fields are filled only for broadcast playback.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.model.flowType.AppWatch
import cz.garrolix.android.collector.util.Util
import cz.garrolix.android.common.util.lowerCaseUsingDefaultLocale
import javax.inject.Inject

class AppWatchBuilder @Inject constructor() {

    fun createAppWatch(action: PlaybackReporter.Action?,
                       mode: PlaybackReporter.Mode?,
                       reason: PlaybackReporter.ReportReason?,
                       playbackInfo: ReporterPlaybackInfo,
                       duration: Long?,
                       position: Long,
                       audioTrack: String?
    ): AppWatch {

        val actionStr = Util.changeToLowerString(action)
        val modeStr = Util.changeToLowerString(mode)
        // The reason is read through toString, so segments such as USER and STOP become user and
        // Stop.
        val reportReasonStr = toCamelCase(reason.toString())
        val type = Util.changeToLowerString(getType(playbackInfo))
        // Throws if the playback info carries no content id.
        val contentId = playbackInfo.contentId!!
        // Only broadcasts have an event id and start time; for VOD both stay null.
        val eventId = (playbackInfo as? ReporterPlaybackInfo.Broadcast)?.eventId
        val eventStartMs = (playbackInfo as? ReporterPlaybackInfo.Broadcast)?.eventStartMs

        return AppWatch(
            action = actionStr,
            mode = modeStr,
            duration = duration,
            reportReason = reportReasonStr,
            type = type!!,
            content = contentId,
            channelEvent = eventId,
            channelEventStart = eventStartMs,
            position = position,
            audioLanguage = audioTrack
        )
    }

    private fun getType(source: ReporterPlaybackInfo): PlaybackReporter.Type {
        // This when is exhaustive over the two subtypes, so adding a subtype to
        // ReporterPlaybackInfo stops compiling until it is handled here.
        return when (source) {
            is ReporterPlaybackInfo.Broadcast -> PlaybackReporter.Type.CHANNEL
            is ReporterPlaybackInfo.Vod -> PlaybackReporter.Type.VOD
        }
    }

    private fun toCamelCase(s: String): String {
        // isFirst is cleared after the first segment, even an empty one, so only that segment
        // starts lowercase.
        var isFirst = true
        return s.split('_').joinToString("") {
            beginWithUpperCase(it, isFirst)
                .also { isFirst = false }
        }
    }

    private fun beginWithUpperCase(s: String, lowerFirstLetter: Boolean): String {
        return when (s.length) {
            0 -> ""
            // A one-character segment is lowercased even when it is not first, so A_B gives ab.
            1 -> s.lowerCaseUsingDefaultLocale()
            else -> {
                (if (lowerFirstLetter) s[0].lowercaseChar() else s[0].uppercaseChar()) +
                        s.substring(startIndex = 1).lowerCaseUsingDefaultLocale()
            }
        }
    }

}
