/*
 * Runs the video player screen. It loads and starts playables, turns MediaController state and
 * playback changes into LiveData and single events for the view, and routes user seeks around
 * server-side ad blocks, client ads and free-seek windows kept by the VAST classes. init registers
 * two controller listeners: one handles playback logic (loading flag, pin lock timer, time-shift
 * fetch, live program polling, queue continuation) and one handles button and overlay state.
 * onDestroyView must later detach both listeners and clear the Rx disposables. Seek positions are
 * milliseconds from the stream start, and getStreamStartTime is added to them to look up ad blocks
 * in epoch time.
 */
package cz.garrolix.android.screens.video

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.chromecast.player.ChromecastPlayer
import cz.garrolix.android.collector.model.flowType.SourcePlayFlow
import cz.garrolix.android.collector.model.flowType.toHomeScreenPlay
import cz.garrolix.android.collector.reporter.LogCollector
import cz.garrolix.android.collector.reporter.SourcePlayReporter
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.media.DrmPlayerDecorator
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.extensions.getLastAdBlockPosition
import cz.garrolix.android.common.media.loader.PlaybackLoader
import cz.garrolix.android.common.media.model.AdPlayback
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.media.queue.LocalEpg
import cz.garrolix.android.common.media.queue.PlaybackQueue
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.userinfo.Partner
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.event.ShowMobileDataDialogEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.TimeShiftRepository
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.service.PinLockManager
import cz.garrolix.android.screens.video.vast.AdSkipButton
import cz.garrolix.android.seekbarpreview.PreviewManager
import cz.garrolix.android.util.DeviceTypeUtil
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.android.vast.AdPlaybackListener
import cz.garrolix.android.vast.VastFreeSeek
import cz.garrolix.android.vast.VastManager
import cz.garrolix.android.vast.VastPreRoll
import cz.garrolix.android.vast.debug.VastDebugInfoListener
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd
import cz.garrolix.android.vast.model.VastMode
import cz.garrolix.android.vast.model.getAdSkipTimeMs
import cz.garrolix.android.vast.nielsen.NielsenCollector
import cz.garrolix.android.vast.provider.AdBlockTimes
import cz.garrolix.android.vast.seekbar.SeekBarSegment
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import timber.log.Timber

private const val MODERN_TV_FLAVOR = "lanteTix"

/**
 * Period in ms of live program change polling, also used as its initial delay.
 */
private const val LIVE_PROGRAM_CHANGE_DETECTION_TICK = 200L
/**
 * Seek bar tick period in ms outside client ads; toggleSeekBarRefresh picks the interval again on
 * every tick.
 */
private const val UI_UPDATE_INTERVAL = 1_000L
/**
 * Seek bar tick period in ms used while a client ad is active.
 */
private const val UI_UPDATE_INTERVAL_CLIENT_AD = 50L
private const val PIN_LOCK_TICKLE_INTERVAL_WHILE_PLAYING = 5_000L
/**
 * Delay in ms between a lock click and posting the lock screen event.
 */
private const val LOCK_HIDE_DELAY = 300L

/**
 * All dependencies are injected. usesTsOverrun defaults to false and decides whether playNext sets
 * a timeshift start position from the channel's padding.
 */
class VideoViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val mainRxBus: MainRxBus,
    private val preferences: Preferences,
    private val playbackLoader: PlaybackLoader,
    private val timeShiftRepository: TimeShiftRepository,
    internal val mediaController: MediaController,
    private val chromecastPlayer: ChromecastPlayer,
    private val drmPlayerDecoratorFactory: DrmPlayerDecorator.Factory,
    private val playableFactory: PlayableFactory,
    internal val userRepository: UserRepository,
    val netInfo: NetInfo,
    private val deviceTypeUtil: DeviceTypeUtil,
    private val chromecastHandler: ChromecastHandler,
    private val pinLockManager: PinLockManager,
    private val timeInfo: TimeInfo,
    @Named("usesTsOverrun") private val usesTsOverrun: Boolean = false,
    private val playbackQueue: PlaybackQueue,
    internal val vastManager: VastManager,
    private val sourcePlayReporter: SourcePlayReporter,
    internal val vastFreeSeek: VastFreeSeek,
    internal val vastPreRoll: VastPreRoll,
    private val nielsenCollector: NielsenCollector,
) : ViewModel() {

    /**
     * Coroutine that emits seek bar ticks; every toggleSeekBarRefresh call replaces it, so at most
     * one loop runs.
     */
    private var seekBarRefreshJob: Job? = null
    /**
     * Holds general subscriptions such as the UI tick and playback and time-shift loads; it is
     * cleared in onDestroyView, so results that arrive later are dropped.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the pin lock keep-alive timer; it is cleared on every playback change, in onStop
     * when pausing, and in onDestroyView.
     */
    private val pinLockDisposables = CompositeDisposable()
    /**
     * Holds the live program polling timer and any time-shift request it started; clearing it
     * stops both.
     */
    private val liveProgramChangeDetectionDisposables = CompositeDisposable()

    /**
     * Audio track locale that setSubtitlesAudio applies each time playback reaches PLAYING; null
     * leaves the track choice to the player.
     */
    var selectedAudio: Locale? = null

    enum class ButtonSeekType { LEFT, RIGHT }

    companion object {
        /**
         * Length in ms of one seek button step, also used as the margin in the near-end and radio
         * trimming checks.
         */
        const val SEEK_TIME_LENGTH_MS = 10000

        /**
         * States in which the skip ad button may change visibility, except during a free-seek
         * countdown, where it always may.
         */
        private val adButtonVisibleStates = setOf(
            PlayerState.PLAYING, PlayerState.STOPPED, PlayerState.PAUSED_LIVE, PlayerState.PAUSED
        )
        val pauseButtonStates = setOf(
            PlayerState.PLAYING, PlayerState.PREPARING, PlayerState.BUFFERING, PlayerState.DOWNLOADING
        )
    }

    /**
     * Some(partner) when the user's partner is flagged as demo, otherwise None; checkDemoAccount
     * fills it.
     */
    val demoAccountState = MutableLiveData<Optional<Partner>>(Optional.None())
    val isOverlayAllowedState = MutableLiveData(true)
    /**
     * True while the player prepares, downloads, buffers or is stopped, and while switching to
     * Chromecast.
     */
    val playerLoadingState = MutableLiveData(false)

    /**
     * Fires with the playable to start; play(Playback, ...) sends only the playable, not the
     * loaded playback.
     */
    val startPlaybackEvent = SingleLiveEvent.Data<Playable>()
    /**
     * Fires every time the logic listener sees PLAYING.
     */
    val initVideoViewEvent = SingleLiveEvent.Empty()
    /**
     * Last playback reported as changed or completed; onQueueChanged reads its playable.
     */
    val currentPlaybackState = MutableLiveData<Playback?>(null)
    /**
     * refreshOverlay resets this to OverlayState(true) when the queue has no next playback.
     */
    val overlayState = MutableLiveData(OverlayState(true, true))
    val isVideoInfoDisplayedState = MutableLiveData<Boolean>()
    val isInPipModeState =
        MutableLiveData(false)
    val vastSegments = MutableLiveData<List<SeekBarSegment>>()
    val videoInfoTextVast = MutableLiveData<String>()

    /**
     * Fires once a second from init and also on every player state change.
     */
    val uiUpdateTickEvent = SingleLiveEvent.Empty()
    /**
     * Fires from the toggleSeekBarRefresh loop only.
     */
    val uiSeekBarTickEvent = SingleLiveEvent.Empty()
    val seekButtonRefreshEvent = SingleLiveEvent.Empty() // enable/disable seeking based on thumb position
    val setVisibilitySubtitlesAudioScreenEvent =
        SingleLiveEvent.Data<Boolean>() // to show and hide subs audio screen when playing an ad
    /**
     * Set by the view; the visibility helpers at the end of this class read it.
     */
    val playerControlsVisibilityState = MutableLiveData(true)
    /**
     * Latest player state for the play button; COMPLETED is never copied here and drives
     * replayButtonState instead.
     */
    val playerButtonState = MutableLiveData<PlayerState>(mediaController.state)
    /**
     * Computed from the controller at construction, then set true when a VOD completes and false
     * on PLAYING.
     */
    val replayButtonState = MutableLiveData<Boolean>(isReplayButtonVisible())
    /**
     * False only for radio broadcasts; recomputed on each playback change.
     */
    val ratioButtonState = MutableLiveData<Boolean>(isRatioButtonVisible(mediaController.playback))

    /**
     * Must run once the view exists, because it registers the two controller listeners that
     * onDestroyView removes. Calling it again replaces the listeners but adds another one-second
     * tick to disposables.
     */
    fun init() {
        selectedAudio = mediaController.userSelectedAudioTrack
        resetSeek()
        isVideoInfoDisplayedState.value = preferences.debugDisplayVideoInfo
        // A cast session that is already running moves playback to the Chromecast player before
        // the listeners are attached.
        if (isCasting()) {
            switchToChromecast()
        }
        viewModelScope.launch { checkDemoAccount() }
        // UI tick with a 0 ms initial delay and a 1000 ms period, tied to disposables.
        Rx.scheduleUI({ uiUpdateTickEvent.call() }, 0, 1000, null, disposables)
        setUpPlaybackListener()
        setUpUiPlaybackListener()
    }

    /**
     * Returns false when a radio is playing on this device as the main device; the player is then
     * neither stopped nor released, so the audio continues. Otherwise it returns true.
     */
    fun onDestroyView(): Boolean {
        // Evaluated first, because stopping the player below would change the state this check
        // reads.
        val isCurrentPlaybackRadioAndPlaying = isRadioPlayingOnThisDevice()
        disconnectMainAdPlaybackListener()
        disconnectClientAdPlaybackListener()
        disconnectVastDebugInfoListener()
        // While casting, the remote session is not stopped, but the local player is still released
        // unless radio is playing.
        if (!isCasting() && !isCurrentPlaybackRadioAndPlaying) {
            mediaController.stop()
        }
        if (!isCurrentPlaybackRadioAndPlaying) {
            mediaController.releasePlayer()
        }
        disposables.clear()
        stopLiveProgramChangeDetection()
        // Detaching both listeners stops the controller from calling back into this view model
        // after the view is gone.
        mediaController.playbackListener = null
        mediaController.playerUiListener = null
        pinLockDisposables.clear()
        return !isCurrentPlaybackRadioAndPlaying
    }

    /**
     * Cancels any running loop first. With enable true, it starts a loop that ticks immediately,
     * then waits 50 ms during a client ad or 1000 ms otherwise, choosing again after each tick.
     */
    fun toggleSeekBarRefresh(enable: Boolean) {
        seekBarRefreshJob?.cancel()
        if (!enable) return
        seekBarRefreshJob = viewModelScope.launch {
            while (isActive) {
                uiSeekBarTickEvent.call()
                delay(UI_UPDATE_INTERVAL_CLIENT_AD.takeIf { isClientAdActive() } ?: UI_UPDATE_INTERVAL)
            }
        }
    }

    /**
     * Resolves the playable into a playback asynchronously and continues with the Playback
     * overload. Load errors are only logged, and a load that finishes after onDestroyView is
     * dropped with disposables.
     */
    fun play(playable: Playable, playContext: PlayContext, playCollectorData: PlayCollectorData?) {
        Rx.subscribeSingle(
            playbackLoader.loadPlayback(playable),
            { play(it, playContext, playCollectorData) },
            { Timber.e(it) },
            disposables
        )
    }

    /**
     * Reports collector data if present, switches the queue to the given play context, then asks
     * the view to start the playable.
     */
    fun play(playback: Playback, playContext: PlayContext, playCollectorData: PlayCollectorData?) {
        reportCollectorPlayIfSet(playCollectorData)
        playbackQueue.changePlayContext(playContext)
        startPlaybackEvent.call(playback.playable)
    }

    /**
     * Posts a pause request on the bus instead of pausing the controller directly.
     */
    fun pause() {
        mainRxBus.pausePlaybackEvent.post()
    }

    fun pauseResume() {
        mediaController.pauseResume()
    }

    /**
     * Builds the logic listener stored as playbackListener; setUpUiPlaybackListener registers a
     * separate playerUiListener, and both receive the same controller events.
     */
    private fun setUpPlaybackListener() {
        val firstPlaybackListener = object : MediaController.PlaybackListener {
            override fun onPlayerStateChanged(playerState: PlayerState) {
                super.onPlayerStateChanged(playerState)
                when (playerState) {
                    // Loading states show the spinner and STOPPED shows it too, while PAUSED,
                    // ERROR and IDLE hide it.
                    PlayerState.PREPARING, PlayerState.DOWNLOADING, PlayerState.BUFFERING -> {
                        playerLoadingState.value = true
                    }

                    PlayerState.PLAYING -> {
                        playerLoadingState.value = false
                        this@VideoViewModel.mainRxBus.updateAudioService.post()
                        // Applies the saved subtitle and audio tracks again each time PLAYING is
                        // reported, including after a resume.
                        setSubtitlesAudio(true)
                        this@VideoViewModel.initVideoViewEvent.call()
                    }

                    PlayerState.PAUSED, PlayerState.PAUSED_LIVE -> {
                        playerLoadingState.value = false
                        this@VideoViewModel.mainRxBus.updateAudioService.post()
                    }

                    PlayerState.ERROR, PlayerState.IDLE -> {
                        playerLoadingState.value = false
                    }

                    PlayerState.STOPPED -> {
                        playerLoadingState.value = true
                    }

                    else -> Unit // skip
                }

                // Pausing a live stream stops program change polling; only onPlaybackPrepared
                // starts it again.
                if (playerState == PlayerState.PAUSED_LIVE) {
                    stopLiveProgramChangeDetection()
                }

                uiUpdateTickEvent.call()
                postPipActionsRefreshEvent()
            }

            // Steps run in this order: reset client ad state, update VAST data, restart the pin
            // lock timer, then start or stop the audio service.
            override fun onPlaybackChanged(playback: Playback) {
                super.onPlaybackChanged(playback)
                onPlaybackChangedClientAds(playback)
                updateVastData(playback)
                handlePinLock(playback)
                selectPlayer(playback)
            }

            // Asks the queue for the follower of the finished playable in the current play context
            // and plays it, or refreshes the overlay when there is none.
            override fun onPlaybackCompleted(justFinished: Playback) {
                playerLoadingState.value = false
                playNext(playbackQueue.getNextPlayback(justFinished.playable), playbackQueue.playContext)
            }

            override fun onPlaybackPreparing(playback: Playback) {
                stopLiveProgramChangeDetection()
            }

            // A live playback records its program as the baseline for change polling, fetches its
            // time shift and starts polling. Any other playback clears the baseline, which makes
            // checkProgramChange return early.
            override fun onPlaybackPrepared(playback: Playback) {
                playbackQueue.onPlaybackPrepared(playback)
                if (playback is LivePlayback) {
                    lastLiveProgram = playback.playable.program
                    initializeLivePlayback(playback)
                    startLiveProgramChangeDetection()
                } else {
                    lastLiveProgram = null
                }
            }

            override fun onPlayerReleased() {
                stopLiveProgramChangeDetection()
            }
        }
        mediaController.playbackListener = firstPlaybackListener
    }

    /**
     * Clears the seek bar ad segments on every change. An ad playback hides the subtitles/audio
     * screen, and any other playback drops its client ads.
     */
    fun onPlaybackChangedClientAds(playback: Playback) {
        vastSegments.value = listOf()
        if (playback is AdPlayback) {
            setVisibilitySubtitlesAudioScreenEvent.call(false)
        } else {
            vastManager.resetClientAds()
        }
    }

    /**
     * Ad playbacks keep the current VAST state. A broadcast with both a VAST URL and an event id
     * becomes the active event, while VOD content or missing data clears the active event id.
     */
    internal fun updateVastData(playback: Playback) {
        if (playback is AdPlayback) return
        val vastUrl = playback.vastUrl
        // Only broadcast programs carry an event id, so every non-broadcast playback yields null
        // here.
        val eventId = ((playback as? BroadcastPlayback)?.playable?.program)?.eventIdNullable

        if (vastUrl != null && eventId != null) {
            vastManager.addVastUrlAndSetAsActive(eventId, vastUrl)
        } else {
            vastManager.activeEventId = null
        }
    }

    /**
     * Registers the view-state listener; it only sets LiveData and posts bus events, leaving
     * playback logic to the first listener.
     */
    private fun setUpUiPlaybackListener() {
        // second player listener
        val secondPlaybackListener = object : MediaController.PlaybackListener {
            override fun onPlayerStateChanged(playerState: PlayerState) {
                when (playerState) {
                    PlayerState.PLAYING -> {
                        // Reaching PLAYING ends any pending seek, so the loading-after-drag flag
                        // and the accumulated button seek are cleared.
                        stateLoadingAfterDraggingSeekBar = false
                        totalSeekMs = 0
                        playerButtonState.value = playerState
                        replayButtonState.value = false
                    }

                    PlayerState.COMPLETED -> {
                        replayButtonState.value = isReplayButtonVisible()
                    }

                    else -> {
                        // A seek while paused has landed once PAUSED (or PAUSED_LIVE) is reported: the position holds the total.
                        if (playerState == PlayerState.PAUSED || playerState == PlayerState.PAUSED_LIVE) totalSeekMs = 0
                        playerButtonState.value = playerState
                    }
                }
                // Sent for every state, so the seek buttons check their enabled state again.
                seekButtonRefreshEvent.call()
            }

            override fun onPlaybackChanged(playback: Playback) {
                seekButtonRefreshEvent.call()
                ratioButtonState.value = isRatioButtonVisible(playback)
                // The playback is posted on the bus before currentPlaybackState is updated.
                mainRxBus.playbackChangedEvent.post(playback)
                currentPlaybackState.value = playback
                postPipActionsRefreshEvent()
            }

            override fun onPlaybackCompleted(justFinished: Playback) {
                currentPlaybackState.value = justFinished
                postPipActionsRefreshEvent()
                // Bus listeners receive the finished playback wrapped in an Optional.
                mainRxBus.playbackCompletedEvent.post(justFinished.toOptional())
            }

            override fun onPlaybackPrepared(playback: Playback) {
                // Recomputes the local EPG once the new playback is prepared.
                onQueueChanged()
            }
        }
        mediaController.playerUiListener = secondPlaybackListener
    }

    /**
     * With enabled false, subtitles are switched off. With true, they are enabled only when the
     * saved language string equals a track's Locale.toString(); for example, a saved cs matches a
     * track locale cs but not cs_CZ. That track's index is then selected.
     */
    fun setSubtitlesAudio(enabled: Boolean) {
        var selectedSubLang: String? = null
        var subtitlesTracks = listOf<String>()
        if (enabled) {
            selectedSubLang = preferences.selectedSubtitleTrack
            subtitlesTracks = mediaController.getSubtitleTrackLocales().map { locale -> locale.toString() }
        }
        var isSelectedSubLangAvailable = false
        if (selectedSubLang != null) {
            isSelectedSubLangAvailable = subtitlesTracks.contains(selectedSubLang)
        }

        mediaController.isSubtitlesEnabled = isSelectedSubLangAvailable
        if (isSelectedSubLangAvailable) {
            mediaController.selectSubtitleTrack(subtitlesTracks.indexOf(selectedSubLang))
        }

        // The audio part runs even when subtitles are disabled: selectedAudio is matched against
        // the audio track list and selected when found; otherwise the current track stays.
        if (selectedAudio != null) {
            val audioTracks = mediaController.getAudioTrackLocales()
            val index = audioTracks.indexOf(selectedAudio!!)
            if (index != -1) {
                mediaController.selectAudioTrack(index)
            }
        }
    }

    /**
     * Does nothing while casting. A radio broadcast starts AudioService; otherwise, if the
     * controller's current playback is a radio, the bus tells the audio service to shut down.
     */
    fun selectPlayer(playback: Playback) {
        if (isCasting()) {
            return
        }

        if ((playback as? BroadcastPlayback)?.playable?.isRadio == true) {
            appContext.startService(AudioService.getIntent(appContext))
        } else if ((mediaController.playback?.playable as? BroadcastPlayable)?.isRadio == true) {
            mainRxBus.destroyAudioService.post()
        }
    }

    /**
     * Marks the playback initialized without a request when it already was or has no program.
     * Otherwise it fetches the program's time shift. On success,
     * VideoViewModelInitializeLivePlayback applies it and the controller is notified. On failure,
     * the time shift is cleared and the playback is marked initialized without a notification.
     */
    fun initializeLivePlayback(playback: LivePlayback) {
        val program = playback.playable.program
        if (playback.isTimeShiftInitialized || program == null) {
            playback.isTimeShiftInitialized = true
        } else {
            Rx.subscribeSingle(
                timeShiftRepository.getEventTimeShift(program),
                { timeShift ->
                    VideoViewModelInitializeLivePlayback(playback, this)(timeShift)
                    mediaController.notifyLiveContentChanged()
                },
                { error: Throwable -> playback.timeShift = null; VideoViewModelInitializeLivePlaybackError(playback)(error) },
                disposables
            )
        }
    }

    /**
     * Shows loading and pauses, then swaps the controller to a DRM-decorated Chromecast player.
     */
    fun switchToChromecast() {
        playerLoadingState.value = true
        mediaController.pause()
        mediaController.changePlayer(drmPlayerDecoratorFactory.create(chromecastPlayer))
    }

    /**
     * No error handler is passed for the queue lookup.
     */
    private fun playNext(single: Single<Optional<Playback>>, playContext: PlayContext) {
        Rx.subscribeSingle(
            single,
            { playbackOptional: Optional<Playback> ->
                if (playbackOptional is Optional.Some) {
                    val nextPlayback = playbackOptional.value

                    // With overrun enabled, a timeshift playback's start position is set to the
                    // channel's before- and after-event durations summed; for example, 300000 +
                    // 600000 gives 900000 ms.
                    if (nextPlayback is TsPlayback && usesTsOverrun) {
                        nextPlayback.playable.startPositionMs =
                            nextPlayback.playable.channel.timeshiftBeforeEventDuration.millis +
                                nextPlayback.playable.channel.timeshiftAfterEventDuration.millis
                    }

                    // Collector data is null, so automatic continuation is not reported.
                    play(nextPlayback, playContext, null)
                } else {
                    refreshOverlay()
                }
            }, null, disposables
        )
    }

    /**
     * Keeps the pending seek target lastSeekProgress + totalSeekMs between 0 and the max seekable
     * position. Below 0, for example 5000 + (-10000), both values reset to 0. Above the max, the
     * target becomes the max and the pending total is dropped. In range, nothing changes.
     */
    fun setUpSeekingBorders() {
        val newProgress = lastSeekProgress + totalSeekMs
        when {
            newProgress < 0 -> {
                lastSeekProgress = 0
                totalSeekMs = 0
            }

            newProgress > getMaxSeekablePosition() -> {
                lastSeekProgress = getMaxSeekablePosition()
                totalSeekMs = 0
            }
        }
    }

    /**
     * Furthest reachable point: the larger of the playback's secondary position and the current
     * broadcast position, each taken as 0 when unknown.
     */
    private fun getMaxSeekablePosition(): Long {
        val playback = mediaController.playback
        return maxOf(playback?.getSecondaryPositionMs() ?: 0, getCurrentBroadcastPositionMs() ?: 0)
    }

    /**
     * Acts only when connected, on mobile data, with warnings enabled and while playing. It pauses
     * and requests the dialog, which pauses again before showing and resumes on OK.
     */
    fun showMobileDataDialog() {
        if (isConnected() && isOnMobileData() && isMobileDataWarnings() && isPlaying()) {
            mediaController.pause()
            mainRxBus.showMobileDataDialogEvent.post(
                ShowMobileDataDialogEvent(
                    onBeforeDialogDisplayedListener = { mediaController.pause() },
                    okButtonOnClickListener = { mediaController.resume() }
                )
            )
        }
    }

    private fun isPlaying() = mediaController.state == PlayerState.PLAYING

    fun resetSeek() {
        // All this variables need to be reset after the end of the seeking
        // This also resets the need for stateLoadingAfterDraggingSeekBar which should be set to false
        // when the player stops loading after dragging the seekBar
        draggingSeekBar = false
        stateLoadingAfterDraggingSeekBar = false
        lastSeekProgress = 0
        totalSeekMs = 0
    }

    private fun postPipActionsRefreshEvent() {
        Timber.d("#pip Dispatch refresh event")
        mainRxBus.pipActionsRefreshEvent.post()
    }

    /**
     * Program seen at the last live prepare or change check; null for non-live playback, which
     * disables change polling.
     */
    internal var lastLiveProgram: Program? = null
    /**
     * Base of the seek target in ms; also the fallback current position when neither a broadcast
     * nor a media position exists.
     */
    var lastSeekProgress: Long = 0
    /**
     * Accumulated button seek offset in ms, cleared when playback reaches PLAYING, PAUSED or
     * PAUSED_LIVE.
     */
    var totalSeekMs: Int = 0

    /**
     * PiP needs a playing, non-radio playback, PiP enabled in preferences, no casting, and a
     * channel that is not lockable.
     */
    fun canEnterPipMode(): Boolean =
        mediaController.playback != null &&
            preferences.isPipEnabled &&
            mediaController.state == PlayerState.PLAYING &&
            !isCurrentPlaybackRadio() &&
            !isCasting() &&
            (mediaController.playback as? BroadcastPlayback)?.playable?.channel?.isLockable != true

    /**
     * Pauses only a non-radio playback that is playing on the main device, and drops the pin lock
     * timer; radio is left playing.
     */
    fun onStop() {
        if (isCurrentPlaybackRadio() || !isPlaying() || !isActiveMainDevice()) {
            return
        }
        /* Pause video + clear pinDisposables */
        mediaController.pause()
        pinLockDisposables.clear()
    }

    private fun isCurrentPlaybackRadio(): Boolean =
        (mediaController.playback as? BroadcastPlayback)?.playable?.isRadio == true

    /**
     * True only when radio is playing and this is the main device; onDestroyView uses it to keep
     * the player alive.
     */
    private fun isRadioPlayingOnThisDevice(): Boolean =
        isCurrentPlaybackRadio() && isPlaying() && isActiveMainDevice()

    fun isCasting(): Boolean =
        chromecastHandler.isCasting

    private fun isConnected() =
        netInfo.isConnected

    private fun isOnMobileData() =
        netInfo.isOnMobileData

    private fun isMobileDataWarnings() =
        preferences.isMobileDataWarnings

    private fun isActiveMainDevice() =
        deviceTypeUtil.activeDeviceType == DeviceType.MAIN

    /**
     * Non-broadcast and null playbacks count as non-radio, so the ratio button shows for them.
     */
    private fun isRatioButtonVisible(playback: Playback?): Boolean =
        playback !is BroadcastPlayback || !playback.playable.isRadio

    /**
     * Every assignment, false included, raises stateLoadingAfterDraggingSeekBar.
     */
    var draggingSeekBar: Boolean = false
        set(value) {
            field = value
            // If a user drags the seekBar and then stops, he is causing the player to load
            stateLoadingAfterDraggingSeekBar = true
        }

    /**
     * Cleared by resetSeek and when PLAYING is reported.
     */
    var stateLoadingAfterDraggingSeekBar: Boolean = false

    fun getProgramStartTime() = mediaController.getProgramStartTime()

    /**
     * Broadcasts return their end time. VOD returns epoch zero in UTC plus the duration, so
     * 5400000 ms gives epoch plus 1 h 30 min, and a missing duration gives epoch zero. Other
     * playbacks return null.
     */
    fun getProgramEndTime(): DateTime? {
        return when (val playback = mediaController.playback) {
            is BroadcastPlayback -> playback.playable.endTime
            is VodPlayback -> {
                val duration = (playback.durationMs ?: 0).toInt()
                DateTime(0).withZone(DateTimeZone.UTC).plusMillis(duration)
            }

            else -> null
        }
    }

    /**
     * Non-zero only for timeshift playbacks, where it is the channel's after-event padding.
     */
    fun getTimeShiftAfterProgramMs(): Long {
        return when (val playback = mediaController.playback) {
            is TsPlayback -> playback.playable.channel.timeshiftAfterEventDuration.millis
            else -> 0
        }
    }

    /**
     * The view attaches ad and debug listeners through these methods, and onDestroyView is the
     * only place that detaches them.
     */
    fun connectMainAdPlaybackListener(listener: AdPlaybackListener) {
        vastManager.connectMainAdPlaybackListener(listener)
    }

    private fun disconnectMainAdPlaybackListener() {
        vastManager.disconnectMainAdPlaybackListener()
    }

    fun connectClientAdPlaybackListener(listener: AdPlaybackListener) {
        vastManager.connectClientAdPlaybackListener(listener)
    }

    private fun disconnectClientAdPlaybackListener() {
        vastManager.disconnectClientAdPlaybackListener()
    }

    fun connectVastDebugInfoListeners(listener: VastDebugInfoListener) {
        vastManager.connectDebugListener(listener)
    }

    private fun disconnectVastDebugInfoListener() {
        vastManager.disconnectDebugListener()
    }

    /**
     * Restarts the keep-alive on every playback change: the old timer is cleared. For
     * pin-protected content, pinLockManager.tickle then runs immediately and every 5000 ms after
     * that.
     */
    fun handlePinLock(playback: Playback) {
        pinLockDisposables.clear()
        if (playback.playable.isPinProtected) {
            Timber.d("#PinLock protected content playback => starting timer")
            Rx.schedule(
                { Timber.d("#PinLock protected content still playing => refreshing timer"); pinLockManager.tickle() },
                0, 5000, null, pinLockDisposables
            )
        }
    }

    /**
     * Replay applies only to a VOD that has completed.
     */
    private fun isReplayButtonVisible() =
        mediaController.playback is VodPlayback && mediaController.state == PlayerState.COMPLETED

    /**
     * For Live playback, returns current broadcast time from player position
     */
    private fun getCurrentBroadcastPositionMs(): Long? {
        val playback = mediaController.playback
        val playable = playback?.playable
        val broadcastPosition = mediaController.getBroadcastPosition()
        // For live and timeshift content the position is broadcast time minus stream start; for
        // example, a start at 10:00:00 and broadcast time 10:05:00 give 300000. A negative result
        // yields null. Without a stream start, or for other content, the raw media position is
        // returned.
        if (broadcastPosition != null && (playable is LivePlayable || playable is TsPlayable)) {
            val startTime = (playable as BroadcastPlayable).streamStartTime
            if (startTime != null) {
                val position = broadcastPosition.millis - startTime.millis
                return if (position >= 0) position else null
            }
        }
        return mediaController.getCurrentMediaPosition()
    }

    /**
     * Passes the timed data URL to the preview manager; with no playback, the content counts as
     * live.
     */
    fun setupTimeData(previewManager: PreviewManager) {
        val playback = mediaController.playback
        val timedDataUrl = playback?.timedDataUrl
        val playable = playback?.playable
        previewManager.onPlaybackChanged(timedDataUrl, (playable?.isContentLive ?: true))
    }

    /**
     * Clears the previous timer first, so only one poll runs; the first check comes after 200 ms.
     */
    private fun startLiveProgramChangeDetection() {
        stopLiveProgramChangeDetection()
        Rx.schedule(
            { checkProgramChange() }, LIVE_PROGRAM_CHANGE_DETECTION_TICK, LIVE_PROGRAM_CHANGE_DETECTION_TICK, null, liveProgramChangeDetectionDisposables
        )
    }

    /**
     * Returns without work when the playback is not live, has no program, has no baseline, or its
     * program equals the baseline. On a change, both success and failure move the baseline to the
     * new program and notify the controller; failure also clears the time shift.
     */
    private fun checkProgramChange() {
        val playback = mediaController.playback
        val livePlayback = (playback as? LivePlayback)
        val playable = (playback as? LivePlayback)?.playable
        val program = playable?.program

        if (program == null || lastLiveProgram == null || lastLiveProgram == program) return

        Rx.subscribeSingle(
            timeShiftRepository.getEventTimeShift(program),
            { timeShift ->
                lastLiveProgram = program
                livePlayback?.timeShift = timeShift
                mediaController.notifyLiveContentChanged()
            },
            { _: Throwable ->
                lastLiveProgram = program
                livePlayback?.timeShift = null
                mediaController.notifyLiveContentChanged()
            },
            liveProgramChangeDetectionDisposables
        )
    }

    private fun stopLiveProgramChangeDetection() {
        liveProgramChangeDetectionDisposables.clear()
    }

    /**
     * Ignored until the queue is ready and a current playback is known.
     */
    fun onQueueChanged() {
        Timber.d("#Qu onQueueChanged")
        if (!playbackQueue.isReady) return
        currentPlaybackState.value?.playable?.let {
            setupLocalEpg(it)
        }
    }

    /**
     * Queue contexts post the Queue config. Broadcasts outside a queue post an Infinite EPG built
     * from a timeshift playable of their program, or None when there is no program. Other
     * playables outside a queue post nothing.
     */
    private fun setupLocalEpg(playable: Playable) {
        if (!playable.canBePlayed) {
            LocalEpg.None
        } else if (playbackQueue.playContext.usesQueue) {
            mainRxBus.localEpgConfigEvent.post(LocalEpg.Queue)
        } else if (playable is BroadcastPlayable) {
            val epg = playable.program?.let {
                LocalEpg.Infinite(
                    playableFactory.createTsPlayable(playable.channel, it)
                )
            } ?: LocalEpg.None
            mainRxBus.localEpgConfigEvent.post(epg)
        }
    }


    /**
     * @param buttonSeekType determines the way in which SEEK_TIME_LENGTH_MS is applied
     */
    @Suppress("LongMethod", "NestedBlockDepth")
    fun userSeekToPosition(newPosition: Long, buttonSeekType: ButtonSeekType? = null) {
        // A missing playback or duration abandons the seek and resets the seek state.
        val playback = mediaController.playback
        if (playback == null) {
            resetSeek()
            return
        }
        val mediaDuration = playback.durationMs
        mediaDuration ?: run {
            resetSeek()
            return
        }
        val duration = mediaDuration
        // The target is first capped at the duration, and radio trimming may then move it back
        // further. For example, with duration 3600000 a request for 3700000 becomes 3600000, and
        // for radio it becomes 3589999.
        val possibleSeekPosition = newPosition.coerceAtMost(duration)
        val secondaryPositionMs: Long = playback.getSecondaryPositionMs() ?: 0
        val validNewPosition = correctRadioSeekPosition(playback, possibleSeekPosition)
        val currentPositionMs = getCurrentPosition()
        // Direction is decided against the current broadcast or media position, which falls back
        // to lastSeekProgress.
        val isBackwardSeek = validNewPosition < currentPositionMs

        // Forward seeks are refused while the current main ad cannot be skipped; backward seeks
        // are still allowed.
        if (!isBackwardSeek && getCurrentAd()?.canBeSkipped == false) {
            resetSeek()
            return
        }

        // For forward seeks, this is the position of the last ad block crossed between the current
        // position and the target, or null when none; backward seeks never look for one.
        val lastAdBlockPosition = if (!isBackwardSeek) {
            getLastAdBlockPosition(
                playback = playback, currentPositionMs = currentPositionMs, newPositionMs = validNewPosition
            )
        } else {
            null
        }
        // The ad block containing the target, looked up by epoch time; the lookup is skipped
        // entirely during free seek.
        val mainAdBlockOnPosition = when {
            vastFreeSeek.isActive -> null
            else -> vastManager.getAdBlock(mediaController.getStreamStartTime()?.plus(validNewPosition))
        }
        val seekPossible = isSeekPossible(
            playback = playback,
            buttonSeekDirection = buttonSeekType,
            newPositionMs = validNewPosition,
            secondaryPositionMs = secondaryPositionMs,
            durationMs = duration,
            containsAdBefore = lastAdBlockPosition != null,
            mainAdBlockOnPosition = mainAdBlockOnPosition,
            isBackwardSeek = isBackwardSeek
        )
        if (isBackwardSeek || buttonSeekType == ButtonSeekType.LEFT) {
            // don't clear pause/resume ads when reseting to live by seeking forward
            vastManager.clearClientAdsSyncedMetaData()
        }

        when {
            // Allowed seeks go through seekToPosition. A refused seek close to the end of a
            // non-live broadcast switches to the live channel instead.
            seekPossible -> seekToPosition(
                newPositionMs = validNewPosition,
                isBackwardSeek = isBackwardSeek,
                buttonSeekDirection = buttonSeekType,
                lastAdBlockPosition = lastAdBlockPosition,
                mainAdBlockOnPosition = mainAdBlockOnPosition
            )

            // Switching needs a channel with a type and a stream and a program that has not ended
            // yet. A missing piece ends the method without resetSeek, and an ended program leads
            // to no action.
            isStreamNearEnd(playback, validNewPosition, secondaryPositionMs) -> {
                val channel = getChannel(playback) ?: return
                channel.type ?: return
                channel.stream ?: return
                val endTime = getProgram(playback)?.endTime ?: return
                if (endTime.isAfter(timeInfo.now)) {
                    mainRxBus.requestPlaybackEvent.post(
                        RequestPlaybackEvent(
                            playable = playableFactory.createLivePlayable(channel),
                            playContext = PlayContext.BROADCAST_EVENT,
                            playCollectorData = PlayCollectorData.SourcePlayCollectorData(
                                source = SourcePlay.PLAYER, eventId = playback.playable.id
                            ),
                            forceFullscreen = false
                        )
                    )
                }
            }

            else -> resetSeek()
        }
    }

    /**
     * Content that cannot be seeked, a transition jingle or an active client ad refuses every
     * seek. A dragged backward seek into a main ad block is refused unless the current ad ends
     * before live.
     */
    private fun isSeekPossible(
        playback: Playback?,
        buttonSeekDirection: ButtonSeekType?,
        newPositionMs: Long,
        secondaryPositionMs: Long,
        durationMs: Long,
        containsAdBefore: Boolean,
        mainAdBlockOnPosition: AdBlockTimes?,
        /**
         * As opposed to forward seek
         */
        isBackwardSeek: Boolean
    ): Boolean {
        val playable = playback?.playable ?: return false
        if (!playable.canBeSeeked) return false

        if (isSeekDisabled()) return false

        if (buttonSeekDirection == null && isBackwardSeek && mainAdBlockOnPosition != null) {
            if (!isCurrentMainAdEndsBeforeLive()) {
                return false
            }
        }

        // Signed button step: -10000 for LEFT, +10000 for RIGHT and for drags.
        val seekTime =
            SEEK_TIME_LENGTH_MS * (if (buttonSeekDirection == ButtonSeekType.LEFT) -1 else 1)

        // True when an ad block lies before the target, or when the target sits exactly where the
        // secondary position and the duration coincide.
        val newAdPosition =
            containsAdBefore || (secondaryPositionMs == newPositionMs && secondaryPositionMs == durationMs)

        // True when an ad block lies before the target, or when target plus step stays behind the
        // secondary position. For example, with secondary 100000, target 80000 with RIGHT gives
        // 90000 and is allowed, while target 95000 gives 105000 and is refused unless
        // newAdPosition holds.
        val oldAdPosition = containsAdBefore || newPositionMs + seekTime < secondaryPositionMs

        // VOD passes once the guards above hold; broadcasts need one of the two conditions.
        return playback is VodPlayback || // for vod breaks (avails) we let to seek anywhere
            oldAdPosition || newAdPosition // for broadcast (either future avails or past positions)
    }

    @Suppress("LongParameterList")
    private fun seekToPosition(
        newPositionMs: Long,
        isBackwardSeek: Boolean,
        buttonSeekDirection: ButtonSeekType?,
        lastAdBlockPosition: Long?,
        mainAdBlockOnPosition: AdBlockTimes?
    ) {
        // A forward seek uses the crossed ad block only for drags outside free seek; button
        // presses and free seek jump straight to the target.
        if (isBackwardSeek) {
            seekBackward(newPositionMs, buttonSeekDirection, mainAdBlockOnPosition)
        } else {
            seekForward(newPositionMs, lastAdBlockPosition.takeIf {
                !isFreeSeekActive() && buttonSeekDirection == null
            })
        }
    }

    /**
     * Decides whether to replace the target with an edge of the ad block found at the target. When
     * no block is known, both bounds become Long.MAX_VALUE, the containment test fails, and the
     * plain target is used because the block is null.
     */
    private fun seekBackward(
        newPositionMs: Long, buttonSeekDirection: ButtonSeekType?, mainAdBlockOnPosition: AdBlockTimes?
    ) {
        val streamStartTimeInEpochMs = mediaController.getStreamStartTime()?.millis ?: 0
        val positionBeforeSeekInEpochMs = mediaController.getBroadcastPosition()?.millis ?: 0

        val previousAdStartInEpochMs = mainAdBlockOnPosition?.startTime?.millis ?: Long.MAX_VALUE
        val previousAdEndInEpochMs = mainAdBlockOnPosition?.endTime?.millis ?: Long.MAX_VALUE
        // True when the position before the seek already lies inside the target's ad block; the
        // plain target is then used.
        val adEndsAfterPositionBeforeSeek = previousAdStartInEpochMs <= positionBeforeSeekInEpochMs &&
            positionBeforeSeekInEpochMs <= previousAdEndInEpochMs

        val finalPositionInBroadcastMs = when {
            // We want to seek to allowed position left from the ad, not the end of the ad,
            // if user tries to seek only back 10 sec from the original position before ad,
            // otherwise user will see ad again in previous 10 sec.
            !adEndsAfterPositionBeforeSeek && buttonSeekDirection == ButtonSeekType.LEFT -> {
                // With stream start S, ad start S+600000 and a time difference of 0, the result is
                // 590000; results below 0 become 0.
                mainAdBlockOnPosition?.startTime
                    ?.minus(streamStartTimeInEpochMs)?.minus(mediaController.getBroadcastTimeDifferenceMs())
                    ?.minusMillis(SEEK_TIME_LENGTH_MS)?.millis?.coerceAtLeast(0)
            }

            !adEndsAfterPositionBeforeSeek -> {
                // Ad end is converted from epoch to stream-relative millis by subtracting the
                // stream start; as in the LEFT branch the broadcast time difference is also
                // subtracted here.
                mainAdBlockOnPosition?.endTime?.let { endTimeEpochMs ->
                    val endTimeMs = endTimeEpochMs.millis - streamStartTimeInEpochMs -
                        mediaController.getBroadcastTimeDifferenceMs()
                    // For example, ad end S+660000 with a time difference of 5000 gives 655000.
                    endTimeMs.coerceAtLeast(0)
                }
            }

            else -> null
        }
        // Ads are filtered using the requested target, not the adjusted final position.
        vastManager.filterMainAdsPlayedInLive(mediaController.getStreamStartTime()?.plus(newPositionMs))
        mediaController.seekToInCurrentPlayback(finalPositionInBroadcastMs ?: newPositionMs)
    }

    private fun seekForward(newPositionMs: Long, lastAdBlockPosition: Long?) {
        // A forward ad block position, when passed, replaces the requested target.
        mediaController.seekToInCurrentPlayback(lastAdBlockPosition ?: newPositionMs)
    }

    /**
     * Only source-play collector data is reported. Optional home-screen data is sent first, then a
     * source play flow in which a missing event id is replaced by an empty string.
     */
    private fun reportCollectorPlayIfSet(data: PlayCollectorData?) {
        if (data !is PlayCollectorData.SourcePlayCollectorData) return
        data.homeScreenPlayCollectorData?.let {
            LogCollector.sendHomeScreenPlay(it.toHomeScreenPlay())
        }
        val flow = SourcePlayFlow(
            source = data.source.id,
            eventId = data.eventId ?: "",
            showId = data.showId,
            recommendationId = data.recommendationId,
            channelCategoryId = data.channelCategoryId
        )
        sourcePlayReporter.report(flow)
    }

    private fun getChannel(playback: Playback?) =
        (playback?.playable as? BroadcastPlayable)?.channel

    private fun getProgram(playback: Playback?) =
        (playback?.playable as? BroadcastPlayable)?.program

    /**
     * True when the target is within 10000 ms of the secondary position for a broadcast playback
     * that is not a LivePlayback; for example, secondary 100000 and target 92000 differ by 8000.
     */
    private fun isStreamNearEnd(
        playback: Playback?, newPositionMs: Long, secondaryPositionMs: Long
    ) = abs(secondaryPositionMs - newPositionMs) < SEEK_TIME_LENGTH_MS &&
        playback is BroadcastPlayback && playback !is LivePlayback

    // Radios don't allow seeking unbuffered part(Live only but radios can't be Live). Just trimming endFrom.
    private fun correctRadioSeekPosition(playback: Playback?, newPositionMs: Long): Long {
        val duration = playback?.durationMs ?: 0
        var validNewPosition = newPositionMs
        val playable = (playback as? BroadcastPlayback)?.playable
        // Trimming applies only to radio targets in the last 10000 ms, moving them to the duration
        // minus 10001 ms; a null duration counts as 0.
        if (playable?.isRadio == true && newPositionMs > (duration - SEEK_TIME_LENGTH_MS)) {
            validNewPosition = duration - (SEEK_TIME_LENGTH_MS + 1)
        }
        return validNewPosition
    }

    /**
     * Posts the lock event after 300 ms in viewModelScope, so the event is dropped if the view
     * model is cleared first.
     */
    fun onLockClick() {
        viewModelScope.launch {
            delay(LOCK_HIDE_DELAY)
            mainRxBus.lockScreenEvent.post(true)
        }
    }

    /**
     * Current broadcast or media position, or the last seek target when neither is known.
     */
    private fun getCurrentPosition(): Long = getCurrentBroadcastPositionMs() ?: lastSeekProgress

    /**
     * Allows the overlay again before toggling the aspect ratio.
     */
    fun toggleAspectRatio() {
        isOverlayAllowedState.value = true
        mediaController.toggleAspectRatio()
    }

    fun isPipActive() = isInPipModeState.value ?: false

    fun isFreeSeekActive(): Boolean = vastFreeSeek.isActive

    fun getFreeSeekRemainingTimeS() = vastFreeSeek.remainingSeconds

    /**
     * An ad counts as playing only outside free seek, with a main or client ad present and the
     * manager reporting ad playback.
     */
    fun isPlayingAd(): Boolean = !isFreeSeekActive() && isAdUiAllowed() && vastManager.isPlayingAd

    fun isPlayingAdAllowed(): Boolean = !isFreeSeekActive() && isAdUiAllowed()
    fun getActiveClientAd() = vastManager.getActiveClientAd()
    fun isClientAdActive() = vastManager.isClientAdActive
    fun getCurrentAd() = vastManager.currentAd
    fun getCurrentClientAdIndex() = vastManager.currentClientAdIndex
    fun getAdRemainingSkipTimeS() = vastManager.getRemainingSkipTimeS()
    /**
     * A null list from the manager becomes an empty list.
     */
    fun getClientAds(vastAd: VastAd?): List<VastClientAd> = vastManager.getClientAds(vastAd).orEmpty()

    private fun isAdUiAllowed() = this.getCurrentAd() != null || this.isClientAdActive()

    private fun isTransitionJingleActive() = vastManager.isTransitionJingleActive()
    /**
     * Seeking is disabled during a transition jingle or any client ad.
     */
    fun isSeekDisabled() = isTransitionJingleActive() || isClientAdActive()

    /**
     * Delegates to the extension with onlyUnskippable false, so skippable ads count too, and
     * passes the free-seek state.
     */
    private fun getLastAdBlockPosition(playback: Playback, currentPositionMs: Long, newPositionMs: Long): Long? {
        return getLastAdBlockPosition(
            currentPlayback = playback,
            vastManager = vastManager,
            currentPositionMs = currentPositionMs,
            seekToMs = newPositionMs,
            onlyUnskippable = false,
            vastFreeSeek = vastFreeSeek,
        )
    }

    /**
     * Called when the queue has no next playback.
     */
    fun refreshOverlay() {
        overlayState.value = OverlayState(true)
    }

    /**
     * The button shows only when a mode is set and no transition jingle is active. The player
     * state must also allow changes, which a free-seek countdown always does. Finally, free seek
     * or an ad must be on screen.
     */
    fun shouldAdButtonBeVisible(currentMode: AdSkipButton.Mode?): Boolean {
        if (currentMode == null) return false
        if (isTransitionJingleActive()) return false
        if (!canChangeAdButtonVisibility(currentMode)) return false
        return isFreeSeekActive() || isAdUiAllowed()
    }

    /**
     * No skip time means the ad counts as ending before live. No stream start, or a skip point at
     * or before the stream start once the time difference is applied, means it does not. Otherwise
     * the adjusted position must lie below the secondary position. For example, a skip at
     * start+120000 with a difference of 20000 gives 100000, which is accepted if the secondary
     * position is 300000. No playback counts as unlimited.
     */
    fun isCurrentMainAdEndsBeforeLive(): Boolean {
        val adSkipTime = getCurrentAd().getAdSkipTimeMs() ?: return true
        val streamStart = mediaController.getStreamStartTime() ?: return false
        val adSkipPosition = adSkipTime - streamStart.millis
        if (adSkipPosition <= 0) {
            return false
        }
        val broadcastPosition = adSkipPosition - mediaController.getBroadcastTimeDifferenceMs()
        if (broadcastPosition <= 0) {
            return false
        }
        val maxSeekablePosition = mediaController.playback?.getSecondaryPositionMs() ?: Long.MAX_VALUE
        return broadcastPosition < maxSeekablePosition
    }

    private fun canChangeAdButtonVisibility(currentMode: AdSkipButton.Mode): Boolean =
        when (currentMode) {
            is AdSkipButton.Mode.FreeSeekCountdown -> true
            else -> mediaController.state in adButtonVisibleStates
        }

    /**
     * DAI ads count down to the end of the ad block at the current broadcast time, and other modes
     * count down to the ad's skip time. The difference is truncated to whole seconds, so 15900 ms
     * gives 15. The result is 0 when either time is unknown and negative once the time has passed.
     */
    fun getMainAdRemainingTimeS(mainAd: VastAd): Int {
        val broadcastTime = mediaController.getBroadcastPosition()
        val broadcastTimeMs = when (mainAd.vastMode) {
            VastMode.DAI -> vastManager.getAdBlock(broadcastTime)?.endTime?.millis
            else -> mainAd.getAdSkipTimeMs()
        }

        return when {
            broadcastTimeMs != null && broadcastTime?.millis != null ->
                TimeUnit.MILLISECONDS.toSeconds(broadcastTimeMs - broadcastTime.millis).toInt()
            else -> 0
        }
    }

    /**
     * Client ad duration minus media position, truncated to seconds; null without a media
     * position.
     */
    fun getClientAdRemainingTimeS(clientAd: VastClientAd): Int? =
        mediaController.getCurrentMediaPosition()?.let {
            Duration.millis(clientAd.durationMs - it).standardSeconds.toInt()
        }

    /**
     * Dimensions are reported only when both are known.
     */
    fun onPlayerDimensionsChanged(width: Int?, height: Int?) {
        if (width != null && height != null) {
            nielsenCollector.onPlayerSurfaceDimensionsChanged(width, height)
        }
    }

    /**
     * Returns whether a skip happened. Client ads advance to the next client ad. A main ad seeks
     * to its skip point in broadcast time, using the same checks as isCurrentMainAdEndsBeforeLive
     * again to compute the position.
     */
    @Suppress("ReturnCount")
    fun skipAd(): Boolean {
        if (vastManager.isClientAdActive) {
            vastManager.onAdSkippedEvent()
            return mediaController.playNextClientAdIfAvailable(isUserAction = true)
        }
        val currentAd = getCurrentAd() ?: return false
        if (!isCurrentMainAdEndsBeforeLive()) {
            return false
        }
        val streamStart = mediaController.getStreamStartTime() ?: return false
        // A missing skip time gives 0 here and refuses the skip, although
        // isCurrentMainAdEndsBeforeLive accepted it.
        val adSkipPosition = currentAd.getAdSkipTimeMs()?.minus(streamStart.millis) ?: 0
        if (adSkipPosition <= 0) {
            return false
        }
        val broadcastSkipPosition = adSkipPosition - mediaController.getBroadcastTimeDifferenceMs()
        if (broadcastSkipPosition <= 0) {
            return false
        }
        // The skip event is reported before seeking.
        vastManager.onAdSkippedEvent()
        mediaController.seekTo(mediaController.playback, broadcastSkipPosition)
        return true
    }

    /**
     * The visibility helpers combine the view-set controls flag with the replay state, so pause
     * and replay never show together.
     */
    fun isPauseVisible(): Boolean {
        return playerControlsVisibilityState.value == true && replayButtonState.value != true
    }

    fun isReplayVisible(): Boolean {
        return playerControlsVisibilityState.value == true && replayButtonState.value == true
    }

    fun isSeekLeftVisible(): Boolean {
        return playerControlsVisibilityState.value == true && replayButtonState.value != true && !isSeekDisabled()
    }

    /**
     * Right seek also needs no client ad and a current main ad that is absent or skippable.
     */
    fun isSeekRightVisible(): Boolean {
        return playerControlsVisibilityState.value == true && replayButtonState.value != true && !isSeekDisabled() && !isClientAdActive() && (getCurrentAd()?.canBeSkipped != false)
    }

}
