package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.model.flowType.AppWatch
import cz.garrolix.android.collector.model.flowType.StreamError
import cz.garrolix.android.collector.util.Util.changeToLowerString
import cz.garrolix.android.utils.ScheduledTask
import javax.inject.Inject
import timber.log.Timber

/**
 *  Reporter for playback
 */
class PlaybackReporter(
    private val collectorApi: CollectorApi,
    private val converter: PlaybackEventToAppWatchConverter,
    private val disableScheduledSend: Boolean = false
) {

    enum class Action {
        PLAY, PAUSE, SEEK
    }

    enum class Type {
        CHANNEL, VOD
    }

    enum class ErrorCode {
        STALLED, RESTART, UNEXPECTED_QUIT
    }

    enum class Mode {
        LIVE, TIMESHIFT, PVR
    }

    enum class ReportReason {
        PLAY, PAUSE, SEEK, TIMEOUT, SWITCH, SHUTDOWN, AUDIO_LANGUAGE_SWITCH, END
    }

    var playbackAndPositionProvider: (() -> CurrentPlaybackAndPosition)? = null

    var timeSinceLastReportTest: Long? = null // use for testing - it removes dependency on current time

    private val reportPlayback = ScheduledTask()

    var reportDelayMs = REPORT_DELAY_MS //delay bw. reporting `watch` messages


    @Inject
    constructor(collectorApi: CollectorApi, converter: PlaybackEventToAppWatchConverter) : this(collectorApi, converter, false)

    fun report(collectorPlaybackEvent: CollectorPlaybackEvent){
        report(collectorPlaybackEvent.info, collectorPlaybackEvent.event)
    }

    /**
     * Reports the player state to Collector and optionally schedules reporting a position in X ms
     *
     * @param playbackInfo info about the playback
     * @param event type of event about playback (Start, Pause, etc.)
     */
    fun report(playbackInfo: ReporterPlaybackInfo, event: ReporterPlaybackEvent) {
        Timber.d("playbackInfo: $playbackInfo")
        Timber.d("event: $event")

        when(event) {
            is ReporterPlaybackEvent.StalledState -> reportStalledState(playbackInfo, event)
            else -> processEvent(playbackInfo, event)
        }

        // Shutdown, StopBeforeStart and End stop the periodic position report; without the cancel,
        // Timeout events would keep firing after playback ended.
        val needCancelScheduledReport = event is ReporterPlaybackEvent.Shutdown
                || event is ReporterPlaybackEvent.StopBeforeStart
                || event is ReporterPlaybackEvent.End

        // With scheduled sending disabled, no task is ever started, so there is nothing to cancel.
        if (needCancelScheduledReport && !disableScheduledSend) {
            reportPlayback.cancel()
        }

        // Restarting the repeating task on a new event resets its timing, so the next Timeout
        // comes a full reportDelayMs after this event.
        if (event.shouldStartSendingReport && !disableScheduledSend) {
            runSendingReport()
        }
    }

    /**
     * Informs Collector about audio language switch
     */
    fun reportAudioLanguageSwitch(currentLanguage: String, position: Long) {
        // No playback info is passed here; the converter receives null for it.
        processEvent(null, ReporterPlaybackEvent.AudioLanguageSwitch(currentLanguage, position))

        if (!disableScheduledSend) {
            runSendingReport()
        }
    }

    /**
     * Stalled playback is sent as a streamError message instead of app_watch, and it neither
     * cancels nor starts the scheduled report by itself.
     */
    private fun reportStalledState(playbackInfo: ReporterPlaybackInfo, stalledState: ReporterPlaybackEvent.StalledState) {
        when(playbackInfo) {
            is ReporterPlaybackInfo.Broadcast -> processStalledStreamReport(PlaybackReporter.Type.CHANNEL, playbackInfo.collectorMode, playbackInfo.channelId, playbackInfo.eventId, stalledState.position )
            is ReporterPlaybackInfo.Vod -> processStalledStreamReport(Type.VOD, null, playbackInfo.vodEntryId, null, stalledState.position)
        }
    }

    private fun processStalledStreamReport(type: Type, mode: Mode?, content: String?, channelEvent: String?, position: Long) {
        val report = StreamError(type.changeToLowerString(),
                mode.changeToLowerString(),
                content, channelEvent,
                ErrorCode.STALLED.changeToLowerString(),
                position)

        val message = Flow("streamError", report)
        collectorApi.processMessage(message)
    }

    /**
     * Send `watch` message to Collector.
     * One call of this function can yield in multiple AppWatch messages created by the converter
     *
     * @param event what event happened
     * @param playbackInfo     what is playing
     */
    @Synchronized
    private fun processEvent(playbackInfo: ReporterPlaybackInfo?, event: ReporterPlaybackEvent) {
        val appWatchList = converter.createAppWatchListFromEvent(
                playbackInfo,
                event,
                getTimeSinceLastReport(),
                reportDelayMs
        )

        // Messages are sent in the order the converter returns them.
        appWatchList.forEach {
            sendAppWatch(it)
        }
    }

    private fun sendAppWatch(appWatch: AppWatch){
        val message = Flow("app_watch", appWatch)
        collectorApi.processMessage(message)
        Timber.d("send message in PlaybackReporter $appWatch")
    }

    /**
     * A value set in timeSinceLastReportTest replaces the clock-based value, so conversions become
     * repeatable.
     */
    private fun getTimeSinceLastReport() = timeSinceLastReportTest ?: getRealTimeSinceLastReport()

    /**
     * Gets the time spent from last task modulo the delay between each task
     * eg. delay bw. tasks is 10 minutes, the last task was 25 minutes ago, so it returns 5 minutes
     */
    private fun getRealTimeSinceLastReport() = reportPlayback.getTimeSpentFromLastTaskMs() % reportDelayMs

    /**
     * Runs delayed task which reports current video playback
     */
    private fun runSendingReport(){
        // Both the first delay and the repeat interval equal reportDelayMs, one minute by default.
        reportPlayback.runDelayedRepeating(reportDelayMs, reportDelayMs){
            playbackAndPositionProvider?.invoke()?.run{
                // A null provider or a null position skips that tick silently; the task keeps
                // repeating.
                position?.also {
                    // This re-enters report, which restarts the task when Timeout asks for sending
                    // to start.
                    report(playbackInfo, ReporterPlaybackEvent.Timeout(it))
                }
            }
        }
    }

}
