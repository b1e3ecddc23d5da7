/*
 * Turns a stream of playback events into AppWatch records. Each record describes the stretch of
 * playback that ended when the newest event arrived. createAppWatchListFromEvent is the entry
 * point: it drops events that produce nothing, then passes the previous event, the previous
 * action, the stored position and the new event to doCreateAppWatchListFromEvent. That method
 * builds one of three shapes: a live programme change, a seek, or a single interval, using
 * getMode, getAction and getReason, with AppWatchBuilder building the records. Between calls the
 * instance keeps the last two events, the last action, playback info, position and audio track, so
 * events must be passed in the order they happened.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.model.flowType.AppWatch

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import timber.log.Timber

class PlaybackEventToAppWatchConverter @Inject constructor(
    private val appWatchBuilder: AppWatchBuilder
) {
    /**
     * Playback info of the content the previous event belonged to; new records are attributed to
     * it, not to the incoming info.
     */
    private var lastPlaybackInfo: ReporterPlaybackInfo? = null
    /**
     * Action in force since the previous event; null only before the first event or after clear.
     */
    private var lastAction: PlaybackReporter.Action? = null
    /**
     * Holds the last two saved events: lastItem is the event whose interval is reported next,
     * previousItem is the one before it, which getAction and the StopBeforeStart duration rule
     * consult.
     */
    private val previousEvents = TwoItemCollection<ReporterPlaybackEvent>()
    private val lastEvent: ReporterPlaybackEvent?
        get() = previousEvents.lastItem
    /**
     * Playback position at the last saved event; StopBeforeStart never moves it, so after a stop
     * it still marks where the earlier event left off.
     */
    private var lastPosition = 0L
    /**
     * Audio language reported with every record; only Start and AudioLanguageSwitch set it, and
     * clear leaves it untouched.
     */
    private var audioTrack: String? = null

    fun createAppWatchListFromEvent(
        playbackInfo: ReporterPlaybackInfo?,
        event: ReporterPlaybackEvent,
        timeSinceLastReport: Long,
        reportDelayMs: Long
    ): List<AppWatch> {
        // Events without a position count as not having moved, e.g. a Timeout with null position
        // and lastPosition 5_000 uses 5_000.
        val newPosition = event.currentPosition ?: lastPosition
        // Local copies freeze the state before this call changes this.lastAction, so
        // doCreateAppWatchListFromEvent gets the old action as lastAction and the recomputed one
        // as action.
        val lastEvent = lastEvent
        val lastAction = lastAction

        var appWatchList = listOf<AppWatch>()

        if (lastEvent is ReporterPlaybackEvent.StopBeforeStart && event is ReporterPlaybackEvent.StopBeforeStart) {
            //just ignore multiple stops
            return listOf()
        }

        if (lastEvent == null && event is ReporterPlaybackEvent.StopBeforeStart) {
            //just ignore a stop that has no previous event
            return listOf()
        }

        if (event is ReporterPlaybackEvent.PlaybackStartedAfterLiveTimeShiftTransition) {
            // PlaybackStartedAfterLiveTimeShiftTransition just returns a new position, no appWatches
            lastPosition = event.position
            return listOf()
        }

        // A new StopBeforeStart reports nothing yet; it is saved, and its interval is reported
        // when the next event arrives with the stop as lastEvent.
        if (lastEvent != null && event !is ReporterPlaybackEvent.StopBeforeStart && lastAction != null) {
            // Assumes some earlier event in this sequence arrived with a non-null playback info;
            // otherwise this throws.
            val lastPlaybackInfo = lastPlaybackInfo!!
            // The action that describes the interval since lastEvent, e.g. Pause gives PAUSE, Seek
            // keeps the prior action.
            val action = getAction(lastEvent, lastAction, previousEvents.previousItem)
            this.lastAction = action

            appWatchList = doCreateAppWatchListFromEvent(
                lastPlaybackInfo = lastPlaybackInfo,
                playbackInfo = playbackInfo,
                event = lastEvent,
                lastAction = lastAction,
                action = action,
                lastPosition = lastPosition,
                newEvent = event,
                position = newPosition,
                timeSinceLastReport = timeSinceLastReport,
                reportDelayMs = reportDelayMs
            )
        } else {
            // Seeds the sequence; a StopBeforeStart that follows another event also lands here and
            // resets the action to PLAY.
            this.lastAction = PlaybackReporter.Action.PLAY
        }



        // The interval ending at End or Shutdown was already reported above; clearing makes the
        // next event start a new sequence with no previous event.
        if (event is ReporterPlaybackEvent.Shutdown || event is ReporterPlaybackEvent.End) {
            clear()
        } else {
            saveEventData(event)

            // A null info keeps the stored one, so events without info stay attributed to the
            // current content.
            if (playbackInfo != null) {
                this.lastPlaybackInfo = playbackInfo
            }
        }

        return appWatchList
    }

    private fun doCreateAppWatchListFromEvent(
        lastPlaybackInfo: ReporterPlaybackInfo,
        playbackInfo: ReporterPlaybackInfo?,
        event: ReporterPlaybackEvent,
        lastAction: PlaybackReporter.Action,
        action: PlaybackReporter.Action,
        newEvent: ReporterPlaybackEvent,
        lastPosition: Long,
        position: Long,
        timeSinceLastReport: Long,
        reportDelayMs: Long
    ): List<AppWatch> {
        var duration = 0L
        // Only a StopBeforeStart carries the position where the stopped playback ended; for other
        // events this is null.
        val stopBeforeStart = event as? ReporterPlaybackEvent.StopBeforeStart
        val previousPlaybackLastPosition = stopBeforeStart?.lastPosition

        val mode =     getMode(lastPlaybackInfo, event)

        var appWatchList = listOf<AppWatch>()
        // A live channel moving on to its next programme is reported as two records rather than
        // one interval.
        if (playbackInfo is ReporterPlaybackInfo.Broadcast
            && lastPlaybackInfo is ReporterPlaybackInfo.Broadcast
            && isAfterLiveAutomaticContentChange(playbackInfo, lastPlaybackInfo)
        ) {
            appWatchList =
                createAppWatchListFromAutomaticContentChangeEvent(
                    mode = mode,
                    lastPosition = lastPosition,
                    newPosition = position,
                    lastInfo = lastPlaybackInfo,
                    reason = getReason(
                        newEvent = newEvent,
                        lastEvent = event,
                        lastInfo = lastPlaybackInfo,
                        playbackInfo = playbackInfo
                    ),
                    newInfo = playbackInfo,
                )

        } else if (newEvent is ReporterPlaybackEvent.Seek) {
            // The interval played before the seek and the jump itself go into two separate
            // records.
            appWatchList = createAppWatchListFromSeekEvent(
                mode = mode,
                lastEvent = event,
                timeSinceLastReport = timeSinceLastReport,
                lastPosition = lastPosition,
                seekEvent = newEvent,
                lastInfo = lastPlaybackInfo,
                action = action
            )
        } else {
            if (previousEvents.isEmpty) {
                // first event doesn't have any previous one to subtract a position from
                duration = 0L
            } else if (newEvent is ReporterPlaybackEvent.Timeout) {
                // While paused the position does not advance, so a timeout counts the reporting
                // delay instead of position difference.
                if (event is ReporterPlaybackEvent.Pause || action == PlaybackReporter.Action.PAUSE) {
                    duration = reportDelayMs
                } else {
                    // Example: lastPosition 10_000 and position 25_000 give 15_000 of play.
                    duration = position - lastPosition
                }
            } else if (event is ReporterPlaybackEvent.Pause) {
                // After a pause the elapsed wall time is the paused length.
                duration = timeSinceLastReport
            } else if (event is ReporterPlaybackEvent.StopBeforeStart) {
                // Example: the event before the stop at 30_000 and the stop reporting lastPosition
                // 42_000 give 12_000; if the stop followed a Pause, the elapsed time is used
                // instead.
                duration =
                    if (previousEvents.previousItem is ReporterPlaybackEvent.Pause) timeSinceLastReport
                    else previousPlaybackLastPosition!! - lastPosition
            } else if (position == lastPosition) {
                // Equal positions mean the position did not advance, so elapsed time stands in for
                // the duration.
                duration = timeSinceLastReport
            } else {
                duration = position - lastPosition
            }

            var dialogMode = mode
            // A paused live stream is recorded as timeshift, since the viewer falls behind live
            // while paused.
            if (mode == PlaybackReporter.Mode.LIVE && action == PlaybackReporter.Action.PAUSE) {
                dialogMode = PlaybackReporter.Mode.TIMESHIFT
            }

            val reason =
                getReason(lastEvent = event, playbackInfo = playbackInfo, newEvent = newEvent, lastInfo = lastPlaybackInfo)
            appWatchList = listOf(
                appWatchBuilder.createAppWatch(
                    action,
                    dialogMode,
                    reason,
                    lastPlaybackInfo,
                    duration,
                    lastPosition,
                    audioTrack
                )
            )
        }
        return appWatchList
    }

    /**
     * Returns null for non-Broadcast content; for a broadcast, Pause or Seek turns LIVE into
     * TIMESHIFT, but a seek to live always yields LIVE.
     */
    private fun getMode(lastInfo: ReporterPlaybackInfo, lastEvent: ReporterPlaybackEvent): PlaybackReporter.Mode? {
        return (lastInfo as? ReporterPlaybackInfo.Broadcast)?.let { broadcast ->
            val playbackMode = broadcast.collectorMode
            val mode =
                if ((lastEvent is ReporterPlaybackEvent.Pause || lastEvent is ReporterPlaybackEvent.Seek) &&
                    playbackMode == PlaybackReporter.Mode.LIVE) {
                    PlaybackReporter.Mode.TIMESHIFT
                } else playbackMode
            if (lastEvent is ReporterPlaybackEvent.Seek && lastEvent.isSeekToLive) {
                PlaybackReporter.Mode.LIVE
            } else mode
        }
    }

    private fun getAction(
        lastEvent: ReporterPlaybackEvent,
        lastAction: PlaybackReporter.Action,
        previousEvent: ReporterPlaybackEvent? = null
    ): PlaybackReporter.Action {
        // End and StopBeforeStart take their action from the event before them; this recursion
        // passes no previousEvent, so it stops after one step.
        return when (lastEvent) {
            is ReporterPlaybackEvent.Start ->
                PlaybackReporter.Action.PLAY
            is ReporterPlaybackEvent.Pause ->
                PlaybackReporter.Action.PAUSE
            is ReporterPlaybackEvent.Resume ->
                PlaybackReporter.Action.PLAY
            is ReporterPlaybackEvent.Seek ->
                lastAction
            is ReporterPlaybackEvent.End ->
                getAction(lastEvent = previousEvent!!, lastAction = lastAction)
            is ReporterPlaybackEvent.StopBeforeStart ->
                getAction(lastEvent = previousEvent!!, lastAction = lastAction)
            is ReporterPlaybackEvent.AudioLanguageSwitch ->
                lastAction
            is ReporterPlaybackEvent.StalledState ->
                throw IllegalArgumentException()
            is ReporterPlaybackEvent.Shutdown ->
                lastAction
            is ReporterPlaybackEvent.Timeout ->
                lastAction
            is ReporterPlaybackEvent.PlaybackStartedAfterLiveTimeShiftTransition -> {
                throw IllegalStateException("PlaybackStartedAfterLiveTimeShiftTransition should not be passed to getAction")
            }
        }
    }

    private fun getReason(
        newEvent: ReporterPlaybackEvent,
        lastEvent: ReporterPlaybackEvent,
        playbackInfo: ReporterPlaybackInfo?,
        lastInfo: ReporterPlaybackInfo
    ): PlaybackReporter.ReportReason {
        // The reason comes from the event that closes the interval; a Start after a stop with new
        // info is SWITCH only when contentId differs, e.g. restarting the same content gives PLAY.
        val reason = when {
            (playbackInfo != null) && (newEvent is ReporterPlaybackEvent.Start) && (lastEvent is ReporterPlaybackEvent.StopBeforeStart) ->
                if (contentChanged(playbackInfo, lastInfo)) {
                    PlaybackReporter.ReportReason.SWITCH
                } else {
                    PlaybackReporter.ReportReason.PLAY
                }
            newEvent is ReporterPlaybackEvent.Start ->
                PlaybackReporter.ReportReason.PLAY
            newEvent is ReporterPlaybackEvent.Pause ->
                PlaybackReporter.ReportReason.PAUSE
            newEvent is ReporterPlaybackEvent.Resume ->
                PlaybackReporter.ReportReason.PLAY
            newEvent is ReporterPlaybackEvent.Seek ->
                PlaybackReporter.ReportReason.SEEK
            newEvent is ReporterPlaybackEvent.End ->
                if (newEvent.nothingMoreToPlay) {
                    PlaybackReporter.ReportReason.END
                } else {
                    PlaybackReporter.ReportReason.PLAY
                }
            // createAppWatchListFromEvent never reaches this method with StopBeforeStart or
            // PlaybackStartedAfterLiveTimeShiftTransition as the new event, since it filters both
            // out first.
            newEvent is ReporterPlaybackEvent.StopBeforeStart ->
                throw IllegalArgumentException()
            newEvent is ReporterPlaybackEvent.AudioLanguageSwitch ->
                PlaybackReporter.ReportReason.AUDIO_LANGUAGE_SWITCH
            newEvent is ReporterPlaybackEvent.StalledState ->
                throw IllegalArgumentException()
            newEvent is ReporterPlaybackEvent.Shutdown ->
                PlaybackReporter.ReportReason.SHUTDOWN
            newEvent is ReporterPlaybackEvent.Timeout ->
                PlaybackReporter.ReportReason.TIMEOUT
            newEvent is ReporterPlaybackEvent.PlaybackStartedAfterLiveTimeShiftTransition ->
                throw IllegalStateException("PlaybackStartedAfterLiveTimeShiftTransition should not be passed to getReason")
            else ->
                throw NoWhenBranchMatchedException()
        }

        return reason
    }

    private fun createAppWatchListFromAutomaticContentChangeEvent(
        mode: PlaybackReporter.Mode?,
        lastPosition: Long,
        newPosition: Long?,
        reason: PlaybackReporter.ReportReason,
        newInfo: ReporterPlaybackInfo.Broadcast,
        lastInfo: ReporterPlaybackInfo.Broadcast
    ): List<AppWatch> {
        val duration = lastInfo.duration
        if (duration == null) {
            val e = PlaybackReporterException(
                "Previous event is missing duration: $lastInfo, current event: $newInfo"
            )
            Timber.w(e)
        }
        // Remaining part of the old programme, e.g. duration 3_600_000 minus lastPosition
        // 3_000_000 gives 600_000; it stays null when the duration is missing.
        val durationDiff = duration?.minus(lastPosition)


        // The first record closes the old programme with reason PLAY; the second covers the new
        // one from position 0, with its duration equal to the current position in it, e.g.
        // 120_000.
        return listOf(
            appWatchBuilder.createAppWatch(
                        action = PlaybackReporter.Action.PLAY,
                        mode = mode,
                        reason = PlaybackReporter.ReportReason.PLAY,
                        duration = durationDiff,
                        playbackInfo = lastInfo,
                        audioTrack = audioTrack,
                        position = lastPosition
                    ),
            appWatchBuilder.createAppWatch(
                        action = PlaybackReporter.Action.PLAY,
                        mode = mode,
                        reason = reason,
                        duration = newPosition,
                        playbackInfo = newInfo,
                        audioTrack = audioTrack,
                        position = 0L
                    )
        )
    }

    /**
     * switching between two different event in the same channel during live stream
     */
    private fun isAfterLiveAutomaticContentChange(
        newInfo: ReporterPlaybackInfo.Broadcast,
        lastInfo: ReporterPlaybackInfo.Broadcast
    ): Boolean {

        // All four must hold; a change to a different channel or out of live mode does not count.
        return (newInfo.collectorMode == PlaybackReporter.Mode.LIVE
            && lastInfo.collectorMode == PlaybackReporter.Mode.LIVE
            && newInfo.channelId == lastInfo.channelId
            && newInfo.eventId != lastInfo.eventId
            )
    }

    private fun createAppWatchListFromSeekEvent(
        mode: PlaybackReporter.Mode?,
        lastEvent: ReporterPlaybackEvent,
        timeSinceLastReport: Long,
        lastPosition: Long,
        seekEvent: ReporterPlaybackEvent.Seek,
        lastInfo: ReporterPlaybackInfo,
        action: PlaybackReporter.Action
    ): List<AppWatch> {
        // Example: lastPosition 10_000, seekFrom 40_000, seekTo 100_000 give a play record of
        // 30_000 and a seek record of 60_000; a backward seek to 20_000 gives -20_000.
        val duration = if (lastEvent is ReporterPlaybackEvent.Pause) timeSinceLastReport else {
            seekEvent.seekFrom - lastPosition
        }

        val reason = PlaybackReporter.ReportReason.SEEK
        return listOf(
            appWatchBuilder.createAppWatch(
                        action = action,
                        mode = mode,
                        reason = reason,
                        duration = duration,
                        playbackInfo = lastInfo,
                        audioTrack = audioTrack,
                        position = lastPosition
                    ),
                    appWatchBuilder.createAppWatch(
                        action = PlaybackReporter.Action.SEEK,
                        mode = if (mode == PlaybackReporter.Mode.LIVE) PlaybackReporter.Mode.TIMESHIFT else mode,
                        reason = reason,
                        duration = seekEvent.seekTo - seekEvent.seekFrom,
                        playbackInfo = lastInfo,
                        audioTrack = audioTrack,
                        position = seekEvent.seekFrom
                    )
        )
    }

    private fun contentChanged(
        newInfo: ReporterPlaybackInfo,
        lastInfo: ReporterPlaybackInfo
    ): Boolean {
        // Only contentId decides; other differences in the info do not count as a switch.
        return newInfo.contentId != lastInfo.contentId
    }

    private fun saveEventData(
        event: ReporterPlaybackEvent
    ) {
        getAudioTrack(event)?.let {
            // When null, we keep using the last valid audio track saved
            audioTrack = it
        }

        val position = event.currentPosition
        // A stop's position belongs to the stopped playback, so it must not become the start of
        // the next interval.
        if (event !is ReporterPlaybackEvent.StopBeforeStart && position != null) {
            lastPosition = position
        }

        // The saved event becomes lastEvent for the next call, and the one before it becomes
        // previousItem.
        previousEvents.add(event)
    }

    /**
     * audioTrack is left as is, so the last known language carries into the next sequence until a
     * Start or AudioLanguageSwitch replaces it.
     */
    private fun clear() {
        lastPlaybackInfo = null
        lastAction = null
        previousEvents.clear()
        lastPosition = 0L
    }

    private fun getAudioTrack(event: ReporterPlaybackEvent): String? {
        // only the start and audio language switch events should have a non null audio track value
        return when (event) {
            is ReporterPlaybackEvent.Start -> event.currentLanguage
            is ReporterPlaybackEvent.AudioLanguageSwitch -> event.currentLanguage
            else -> null
        }
    }
}
