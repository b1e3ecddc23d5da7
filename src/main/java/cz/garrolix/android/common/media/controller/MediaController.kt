/*
 * Coordinates one media player with the app's UI listeners, the media session, audio focus, the
 * playback reporter and VAST client ads. A request flows through play(Single), which resolves a
 * Playable; play(Playable), which validates it and loads a Playback through PlaybackLoader; and
 * play(Playback), which sets the current playback, configures VAST and hands the URL to the
 * player. From then on, player callbacks reach VideoEventListener, which moves the state to
 * PLAYING, COMPLETED or ERROR, retries failed streams and tells every PlaybackListener. The fields
 * playback, state, streamErrorPosition, liveStreamPausedPosition and playbackIsChangingState are
 * shared by all these paths, and getCurrentMediaPosition reads them in a fixed precedence. Pausing
 * a live stream stops the player and swaps in a timeshift playback that resume plays, while client
 * ads capture the interrupted playback and later play it again from the captured position.
 */
package cz.garrolix.android.common.media.controller

import android.widget.TextView

import androidx.media3.datasource.HttpDataSource
import androidx.media3.ui.SubtitleView

import cz.garrolix.android.collector.reporter.CurrentPlaybackAndPosition
import cz.garrolix.android.collector.reporter.ReporterPlaybackEvent
import cz.garrolix.android.common.media.DecoderInitializedListener
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaListenerError
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.common.media.PlayResult
import cz.garrolix.android.common.media.ScalableSurfaceView
import cz.garrolix.android.common.media.controller.session.MediaSessionManager
import cz.garrolix.android.common.media.controller.session.MediaSessionStateData
import cz.garrolix.android.common.media.loader.PlaybackLoader
import cz.garrolix.android.common.media.model.AdPlayback
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PlaybackError
import cz.garrolix.android.common.media.model.PlaybackStartError
import cz.garrolix.android.common.media.model.PvrPlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.rx.Rx.Companion.subscribeSingle
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.util.ConnectionRegainedObserverFactory
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableConverter
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.android.vast.VastFreeSeek
import cz.garrolix.android.vast.VastManager
import cz.garrolix.android.vast.VastPreRoll
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.getAdSkipTimeMs
import cz.garrolix.android.vast.nielsen.NielsenCollector
import cz.garrolix.android.videoinfo.BandwidthInfoListener
import cz.garrolix.android.videoinfo.VideoInfoChangeListener

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

import kotlin.math.max

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import st.suite.android.suitestinstrumentalservice.view.SuitestVideoController
import st.suite.android.suitestinstrumentalservice.view_util.Util

import timber.log.Timber

/**
 * A single instance that connects the player to audio focus, the media session, the reporter, VAST
 * handling and the Nielsen collector. It also reports duration, position, state and URL to
 * SuitestVideoController through the overrides near the end of the class.
 */
@Singleton
class MediaController @Inject constructor(
    private val mainPlayer: MediaPlayer,
    private val audioFocusManager: AudioFocusManager,
    private val mediaSessionManager: MediaSessionManager,
    private val playbackLoader: PlaybackLoader,
    private val timeInfo: TimeInfo,
    private val pinInfo: PinInfo,
    private val netInfo: NetInfo,
    private val collectorPlaybackUtil: CollectorPlaybackUtil,
    @Named("deviceTypeFromUtils")
    private val deviceType: Provider<DeviceType>,
    private val playableConverter: PlayableConverter,
    private val connectionRegainedObserverFactory: ConnectionRegainedObserverFactory,
    internal val vastManager: VastManager,
    private val vastFreeSeek: VastFreeSeek,
    private val vastPreRoll: VastPreRoll,
    internal val nielsenCollector: NielsenCollector,
    private val preferences: Preferences
) : SuitestVideoController {

    /**
     * Starts as mainPlayer and is replaced only in changePlayer, which moves videoListener to the
     * new player before assigning it.
     */
    var player: MediaPlayer = mainPlayer
        private set

    /**
     * Read once from mainPlayer at construction, so it keeps pointing at the main player's view
     * after changePlayer switches players.
     */
    val surfaceRenderView: SurfaceRenderView? = mainPlayer.surfaceRenderView

    var userSelectedAudioTrack: Locale? = null

    /**
     * Changed only through changeState, which also refreshes the media session and notifies both
     * listeners on each change.
     */
    var state = PlayerState.IDLE
        private set

    var playerUiListener: PlaybackListener? = null
    var playbackListener: PlaybackListener? = null
    /**
     * Gives playbackListener first and playerUiListener second, leaving out whichever is null, so
     * callbacks always reach them in that order.
     */
    private fun getPlaybackListeners() = listOfNotNull(playbackListener, playerUiListener)

    /**
     * Position saved when an error is reported. While it is non-null, getCurrentMediaPosition
     * returns it ahead of every other source, so a retry restarts where the stream broke. It is
     * cleared by play(Playable), clearErrorState and release.
     */
    private var streamErrorPosition: Long? = null

    /**
     * Position in the live stream at which pause stopped the player. Together with PAUSED_LIVE it
     * tells resume to start a new playback, and getCurrentMediaPosition reports it while the live
     * stream is paused.
     */
    private var liveStreamPausedPosition: Long? = null

    var playback: Playback? = null
        private set

    /**
     * The playback to return to after client ads. It is set only by
     * capturePlaybackBeforeAdIfNeeded, and cleared when a non-ad playback starts or when
     * clientAdReturnIntoStream resumes the stream.
     */
    var capturedPlaybackBeforeAd: Playback? = null
        private set

    /**
     * Because playback is changed earlier than actual content being prepared.
     *
     * Use callback [PlaybackListener.onPlaybackChanged] to change UI.
     */
    private var playbackIsChangingState = false

    /**
     * Set by play(Playable) before validation and cleared as soon as a loaded Playback reaches
     * play(Playback).
     */
    private var currentlyLoadingPlayable: Playable? = null

    /**
     * Holds the delay timers and loader subscriptions. play(Playable) and play(Playback) clear it,
     * which cancels a load still in flight, so the most recent request is the one that gets
     * played.
     */
    private val playbackSetupDisposables = CompositeDisposable()

    /**
     * One listener instance for the controller's whole life, so its retry counters and one-shot
     * callbacks survive changes of playback and of player.
     */
    private val videoListener = VideoEventListener()

    init {
        // Losing audio focus goes through pause, so a live stream becomes a paused timeshift
        // exactly as when the user pauses it.
        audioFocusManager.mediaComponentListener = object : AudioFocusManager.MediaComponentListener {
            override fun onLoseAudioFocus() {
                pause()
            }
        }

        mediaSessionManager.connectMediaComponentListener(object : MediaSessionManager.MediaControllerListener {
            // Both session commands call pauseResume, so the action taken follows the controller's
            // current state rather than the command received.
            override fun onPlay() {
                pauseResume()
            }

            override fun onPause() {
                pauseResume()
            }

            // Snapshot of playback, position and state that the session manager reads when it
            // refreshes the session.
            override fun onStateDataRequested(): MediaSessionStateData {
                return MediaSessionStateData(playback, getCurrentMediaPosition(), state)
            }
        })

        // Registered on mainPlayer, since player is still mainPlayer during init; changePlayer
        // moves it to other players later.
        player.setVideoListener(videoListener)

        INSTANCE_CREATED = true
    }

    fun setVideoInfoChangeListener(debugTextView: TextView, videoInfoChangeListener: VideoInfoChangeListener) {
        // Bitrate info is refreshed every BITRATE_UPDATE_INTERVAL_MS (1000 ms).
        player.setVideoInfoChangeListener(videoInfoChangeListener, BITRATE_UPDATE_INTERVAL_MS, debugTextView)
    }

    fun setBandwidthInfoListener(bandwidthInfoListener: BandwidthInfoListener) {
        player.setBandwidthInfoListener(bandwidthInfoListener)
    }

    fun setDecoderInitializedListener(decoderInitializedListener: DecoderInitializedListener) {
        player.setDecoderInitializedListener(decoderInitializedListener)
    }

    /**
     * Returns a clone, so the current playback object is never changed. A non-live clone gets the
     * current position as its start, or 0 when the position is unknown. Used by releaseOnStop,
     * changePlayer and replayBrokenPlayback.
     */
    fun capturePlayback(): Playback? {
        return playback?.clone()?.also { playback ->
            if (playback.playable is LivePlayable) return playback // Live streams keep their start position
            getCurrentMediaPosition().let {
                playback.startPositionMs = it ?: 0
            }
        }
    }

    /**
     * Capture playback to switch to client ads.
     */
    private fun capturePlaybackBeforeAd(): Playback? = playback?.clone()?.let { playback ->
        when(playback) {
            is LivePlayback -> {
                // A live stream is turned into a timeshift playback so that returning after the ad
                // lands near the interrupted point rather than at the live edge. The conversion
                // moves 72 000 ms back, and it falls back to the live playback when conversion is
                // not possible.
                val currentPositionMs = getCurrentMediaPosition()
                convertLiveToTimeShift(playback, currentPositionMs ?: 0)
            }
            else -> {
                playback
            }
        }
    }

    /**
     * Difference between the broadcast position reported by the player and the position
     * computed from program start time and current media position.
     */
    fun getBroadcastTimeDifferenceMs(): Long {

        // Broadcast time reported by the player, or null when the player has none or the state is
        // not ready.
        val broadcastMillis = getBroadcastPosition()?.millis
        val currentMillis = getCurrentMediaPosition() ?: 0
        val isVodOrRecord = this.playback is PvrPlayback || this.playback is VodPlayback
        val programStartTime = getProgramStartTime()
        // Returns 0 for VOD and PVR playbacks, and whenever the broadcast position or the program
        // start is unknown. A null media position is treated as 0.
        if (broadcastMillis != null && currentMillis != -1L && programStartTime != null && !isVodOrRecord) {
            Timber.d("Broadcast ${DateTime(broadcastMillis)} " +
                    "Current Ms $currentMillis " +
                    "StartTime $programStartTime Curr ${programStartTime.plusMillis(currentMillis.toInt())}")

            // Example: program start 20:00:00, no timeshift lead, media position 600 000 ms, and
            // the player reports 20:10:02. The result is 20:10:02 − 20:00:00 − 600 000 ms = 2 000
            // ms.
            return broadcastMillis + getTimeShiftBeforeProgramMs() - programStartTime.millis - currentMillis
        }
        return 0
    }

    /**
     * Program start time minus timeshift means the time when program actually starts
     */
    fun getTimeShiftBeforeProgramMs(): Int {
        // Only timeshift playbacks add the channel's lead before the event, converted to an Int of
        // milliseconds; every other type adds 0.
        return when(val currentPlayback = this.playback) {
            is TsPlayback -> {
                currentPlayback.playable.channel.timeshiftBeforeEventDuration.millis.toInt()
            }
            else -> 0
        }
    }


    fun getProgramStartTime(): DateTime? {
        // A null playback falls into the else branch. VOD uses the epoch in UTC, so its positions
        // act as plain offsets from zero.
        return playback.let { playback ->
            when(playback) {
                is BroadcastPlayback -> playback.playable.startTime
                is VodPlayback -> DateTime(0).withZone(DateTimeZone.UTC)
                else -> {
                    null
                }
            }
        }
    }

    fun getStreamStartTime(): DateTime? {
        // Unlike getProgramStartTime, this gives the time the stream itself begins. Live uses the
        // stream start, timeshift uses the start of its window and PVR uses the program start.
        // getVastAdEndTimeMs subtracts this value.
        return playback.let { playback ->
            when(playback) {
                is BroadcastPlayback -> {
                    when(playback) {
                        is LivePlayback -> playback.playable.streamStartTime
                        is TsPlayback -> playback.timeShift.startTime
                        is PvrPlayback -> playback.playable.startTime
                    }
                }
                is VodPlayback -> DateTime(0).withZone(DateTimeZone.UTC)
                else -> null
            }
        }
    }

    private fun assertValidPlayable(playable: Playable): Boolean {
        // The PIN check comes first, so a playable that is both locked and unplayable reports
        // PinProtectedPlayable. Any error found is sent through triggerError, which moves the
        // state to ERROR.
        val error = when {
            playable.isPinProtected && !pinInfo.isPinUnlocked() -> PlaybackStartError.PinProtectedPlayable
            !playable.canBePlayed -> PlaybackStartError.PlayableCantBePlayed
            else -> null
        }
        error?.let { triggerError(PlaybackError.Start(error)) }
        return error == null
    }


    /**
     * Loads proper [Playback] asynchronously before playing.
     *
     * @param[delayMs] Delay before the playable is loaded.
     */
    fun play(playableSingle: Single<out Optional<Playable>>, delayMs: Long = 0) {
        // Negative delays are clamped to 0, and only the first emission is used. An empty Optional
        // does nothing, and a failed Single is reported as PlayableLoadError. The subscription
        // lives in playbackSetupDisposables, so a later play call cancels it.
        Rx.createObservableTimer(max(0L, delayMs), TimeUnit.MILLISECONDS)
            .flatMapSingle { playableSingle }
            .firstOrError()
            .subscribeSingle(
                onSuccess = {
                    it.getOrNull()?.let { playable -> play(playable) }
                },
            onError = { error ->
                triggerError(PlaybackError.Start(PlaybackStartError.PlayableLoadError(error)))
            }, disposables = playbackSetupDisposables)
    }

    /**
     * Plays [playable] by searching for proper [Playback] asynchronously.
     * If you already have [Playback] to play, use [play].
     *
     * @param[delayMs] Delay before the playback is loaded.
     */
    fun play(playable: Playable, delayMs: Long = 0, resetAdConfigs: Boolean = true, startTimeMs: Long? = null) {
        // Drops any delay or load still pending from an earlier call before the new one starts.
        playbackSetupDisposables.clear()

        // If we replace running playback in player, we must notify Collector
        if (state.isPlaybackReady) {
            // The stop event is sent only when a playback was ready and both the playback and its
            // position are known.
            getCurrentMediaPosition()?.let { position ->
                playback?.let { playback ->
                    collectorPlaybackUtil.send(playback,
                        ReporterPlaybackEvent.StopBeforeStart(position))
                }
            }
        }

        // Prepare for playback. Set new playable, notify listeners and download playback
        streamErrorPosition = null

        liveStreamPausedPosition = null

        // Acts only when the state is ready and not already STOPPED or PAUSED_LIVE; otherwise the
        // player is left as it is.
        stop()

        currentlyLoadingPlayable = playable

        // An invalid playable is reported as an error and its playback is not loaded.
        if (!assertValidPlayable(playable)) return

        // The state becomes DOWNLOADING before listeners hear about the download, so they see the
        // new state inside their callback.
        changeState(PlayerState.DOWNLOADING)
        getPlaybackListeners().forEach { it.onPlaybackDownloadStarted(playable) }

        Rx.createObservableTimer(max(0L, delayMs), TimeUnit.MILLISECONDS)
            .flatMapSingle { playbackLoader.loadPlayback(playable) }
            .firstOrError()
            .subscribeSingle(
                onSuccess = {
                    if (playable is BroadcastPlayable) {
                        // Nielsen is told about the new main content or client ad before playback
                        // starts.
                        nielsenCollector.onMainContentChanged(playable)
                    } else if (playable is AdPlayable) {
                        nielsenCollector.onClientAdContentChanged(playable)
                    }

                    if (resetAdConfigs) {
                        // The client-ad paths pass false, so ad configs survive the switch into an
                        // ad and back into the stream.
                        vastManager.resetVastConfigsForNewPlayable()
                    }
                    startTimeMs?.let { newStartTimeMs ->
                        it.startPositionMs = newStartTimeMs
                    }
                    play(it)
                },
                onError = {
                    triggerError(PlaybackError.Start(PlaybackStartError.PlayableLoadError(it)))
                }, disposables = playbackSetupDisposables)
    }

    fun play(playback: Playback, seekToActualStart: Boolean = true) {
        // The public entry always clears the error state and treats the playback as a fresh start
        // rather than a resume from live.
        play(playback, clearErrorState = true, isResumingFromLive = false, seekToActualStart)
    }

    private fun play(playback: Playback, clearErrorState: Boolean, isResumingFromLive: Boolean, seekToActualStart: Boolean) {
        Timber.d("#MediaController play(${playback.startPositionMs}, $clearErrorState, $isResumingFromLive)")

        // Listeners receive onPlaybackChanged before this.playback is assigned.
        // playbackIsChangingState then makes getCurrentMediaPosition report the start position
        // until onPrepared clears the flag.
        changeState(PlayerState.PREPARING)

        if (clearErrorState) {
            // Retries pass false, so the attempt count and delay keep growing across repeated
            // failures.
            videoListener.clearErrorState()
        }

        currentlyLoadingPlayable = null

        liveStreamPausedPosition = null

        playbackIsChangingState = true
        getPlaybackListeners().forEach { it.onPlaybackChanged(playback) }
        this.playback = playback

        // Cancels any pending load, so an older play(Playable) request cannot replace this
        // playback when it finishes.
        playbackSetupDisposables.clear()

        getPlaybackListeners().forEach { it.onPlaybackPreparing(playback) }

        // Validity is checked after the playback is set and listeners are told. An invalid
        // playable leaves this.playback set and the state at ERROR.
        if (!assertValidPlayable(playback.playable)) return

        // With seekToActualStart, a timeshift start of 0 becomes the beginning offset and a live
        // start becomes 0; other positions stay as they are.
        playback.startPositionMs = if (seekToActualStart) {
            adjustSeekPosition(playback, playback.startPositionMs)
        } else {
            playback.startPositionMs
        }

        // The provider must return a device type, since the !! throws when it returns null.
        val deviceType = deviceType.get()!!
        val playUrl = playback.getPlaybackUrl(deviceType)

        // Ad playbacks keep both the captured playback and the active VAST event. Any other
        // playback drops the capture and activates its VAST URL, but only when both an event id
        // and a URL exist; otherwise the active event is cleared.
        if (playback !is AdPlayback) {
            capturedPlaybackBeforeAd = null
            val vastAdUrl = playback.vastUrl
            val eventIdIfAvailable = getEventIdIfAvailable(playback)
            if (eventIdIfAvailable != null && vastAdUrl != null) {
                vastManager.addVastUrlAndSetAsActive(eventIdIfAvailable, vastAdUrl)
            } else {
                vastManager.activeEventId = null
            }
        }

        val streamType = playback.getStreamType()

        if (playUrl != null &&
                streamType != null) {

            // On a fresh start, the reporter start event is sent once the player reports prepared.
            // After a paused live stream is resumed, a transition event is sent when playback
            // starts instead.
            if (!isResumingFromLive) {
                videoListener.onNextPlaybackPrepared = {
                    collectorPlaybackUtil.getReporterPlaybackInfoObj(playback)?.let { infoObj ->
                        collectorPlaybackUtil.setPlaybackAndPositionProvider {
                            CurrentPlaybackAndPosition(infoObj, getCurrentMediaPosition())
                        }
                    }
                    val audioTrack = player.selectedAudioTrack?.let { index -> playback.getAudioLanguageStringByIndex(index) }
                    collectorPlaybackUtil.sendStartToCollector(playback, audioTrack, getCurrentMediaPositionDirectly() ?: -1L)
                }
            } else {
                videoListener.onNextPlaybackStarted = {
                    collectorPlaybackUtil.send(playback, ReporterPlaybackEvent.PlaybackStartedAfterLiveTimeShiftTransition(player.currentPositionMs))
                }
            }

            // Live playbacks pass no start position, so the player begins at the live edge.
            val startPositionMs = if (playback !is LivePlayback) playback.startPositionMs.toInt() else null

            // A Failure result is reported as an Init error. On success, further progress comes
            // through VideoEventListener callbacks.
            val playResult = player.play(playUrl, startPositionMs, playback.hasDrm(), false, playback)

            if (playResult is PlayResult.Failure) {
                triggerError(PlaybackError.Init(playResult))
            }

        } else {
            triggerError(PlaybackError.Start(PlaybackStartError.MissingPlaybackUrlError))
        }
        // Session setup and the audio focus request run after every path through this method
        // except an invalid playable, including the missing-URL and Init error paths.
        mediaSessionManager.setup(playback, player.isRemote)
        audioFocusManager.requestAudioFocus()
    }

    private fun getEventIdIfAvailable(playback: Playback): String? {
        // Null for non-broadcast playbacks and for broadcasts without a program.
        return if (playback is BroadcastPlayback) playback.playable.program?.eventIdNullable else null
    }


    fun pause() {
        Timber.d("#MediaController pause()")

        val playback = playback ?: return

        // Pause does anything only from PLAYING; other states are left untouched.
        if (state == PlayerState.PLAYING) {
            vastManager.onPause()

            audioFocusManager.releaseAudioFocus()

            val currentMediaPosition = getCurrentMediaPosition()

            // A live stream is not paused in place. The player is stopped and the playback is
            // swapped for a timeshift built 72 000 ms before the paused position, and resume then
            // plays that. Example: paused at 300 000 ms gives a timeshift built at 228 000 ms.
            when (playback) {
                is LivePlayback -> {
                    liveStreamPausedPosition = getCurrentMediaPosition()

                    player.stop()
                    val newPlayback = convertLiveToTimeShift(playback, currentMediaPosition ?: 0)
                    this.playback = newPlayback

                    changeState(PlayerState.PAUSED_LIVE)
                }
                else -> {
                    player.pause()
                    changeState(PlayerState.PAUSED)
                }
            }

            // Reports the playback captured at entry, which for live is the original live
            // playback, not the timeshift that replaced it.
            collectorPlaybackUtil.send(playback, ReporterPlaybackEvent.Pause(currentMediaPosition));
        }
    }

    fun resume() {
        Timber.d("#MediaController resume()")

        val playback = playback ?: return
        val pausedPlaybackPositionLive = liveStreamPausedPosition

        // VAST is told about the resume even when neither branch below matches the state.
        vastManager.onResume()

        when {
            // Plays the timeshift playback made in pause as a new playback. isResumingFromLive
            // makes the reporter receive a transition event instead of a new start.
            state == PlayerState.PAUSED_LIVE && pausedPlaybackPositionLive != null -> {
                liveStreamPausedPosition = null
                collectorPlaybackUtil.send(playback, ReporterPlaybackEvent.Resume(pausedPlaybackPositionLive))
                // We need to start a completely new playback from current timeshift to live stream
                play(playback, true, true, true)
            }
            state == PlayerState.PAUSED -> {
                audioFocusManager.requestAudioFocus()
                player.resume()
                changeState(PlayerState.PLAYING)
                collectorPlaybackUtil.send(playback, ReporterPlaybackEvent.Resume(getCurrentMediaPosition()))
            }
        }
    }

    fun pauseResume() {
        // PLAYING pauses; COMPLETED restarts from 0; IDLE and ERROR replay from the current
        // position. Buffering, preparing and downloading states are ignored.
        when (state) {
            PlayerState.PLAYING -> pause()
            PlayerState.PAUSED, PlayerState.STOPPED, PlayerState.PAUSED_LIVE -> resume()
            PlayerState.COMPLETED -> replay(false)
            PlayerState.IDLE, PlayerState.ERROR -> replay(true)
            else -> Unit
        }
    }

    fun replay(keepPosition: Boolean) {
        Timber.d("#MediaController replay()")
        val playback = playback ?: return
        val newPlayback = playback.clone()
        // Keeping the position uses the current position and falls back to the playback's own
        // start; otherwise playback starts at 0.
        newPlayback.startPositionMs = if (keepPosition) getCurrentMediaPosition() ?: newPlayback.startPositionMs else 0
        play(newPlayback)
    }

    fun stop() {
        Timber.d("#MediaController stop()")

        // Only a playback that is ready and not already stopped or paused-live is stopped.
        if (state.isPlaybackReady
            && state != PlayerState.STOPPED
            && state != PlayerState.PAUSED_LIVE) {
            player.stop()
            changeState(PlayerState.STOPPED)
        }
    }

    /**
     * position - millis from start
     */
    fun seekTo(playback: Playback?, position: Long) {
        Timber.d("#MediaController seek($position)")

        // A null playback is ignored, and no seek event is sent.
        playback ?: return

        // Read before the seek starts and reported as seekFrom.
        val currentPosition = getCurrentMediaPosition() ?: 0

        when {
            // A seek in live always starts a timeshift playback 72 000 ms before the target, or
            // plays live again when conversion is not possible.
            playback is LivePlayback -> {
                val timeShiftPlayback = convertLiveToTimeShift(playback, position)
                play(timeShiftPlayback)
            }
            // Paused live has stopped the player: the seek moves the paused position, from which
            // resume() starts the timeshift playback made in pause(), and the state stays paused.
            playback == this.playback && state == PlayerState.PAUSED_LIVE && !isTsSeekTooFar(playback, position) -> {
                liveStreamPausedPosition = position
                playback.startPositionMs = position
                changeState(PlayerState.PAUSED_LIVE)
            }
            // For the current playback the state becomes PREPARING. Then either a start-over
            // timeshift seek past the secondary position switches to live, or the player seeks in
            // place with the position adjusted.
            playback == this.playback -> {
                changeState(PlayerState.PREPARING)

                if (isTsSeekTooFar(playback, position)) {
                    val livePlayable = playableConverter.convertTsPlayableToLivePlayable((playback as TsPlayback).playable)
                    play(livePlayable)
                } else {
                    player.seek(adjustSeekPosition(playback, position).toInt())
                }
            }
            else -> {
                playback.startPositionMs = position
                play(playback)
            }
        }

        // Sent for every non-null playback, including the paused-live case where the player does
        // not move.
        collectorPlaybackUtil.send(playback, ReporterPlaybackEvent.Seek(seekFrom = currentPosition, seekTo = position))
    }

    fun seekToInCurrentPlayback(position: Long) {
        seekTo(playback, position)
    }

    fun seekToBeginningInCurrentPlayback() {
        seekTo(playback, 0)
    }

    /**
     * Because of 0 seconds in timeshift is not the first possible frame to show,
     * non-zero for seeking from timeshift beginning has to be set.
     */
    private fun adjustSeekPosition(playback: Playback, positionMs: Long): Long {
        // A timeshift start of 0 is not the first frame the stream can show. Example: with a
        // beginning offset of 5 000 ms, a request for 0 becomes 5 000, and if there is no offset
        // it stays 0.
        return when (playback) {
            is TsPlayback -> {
                // Seek to seconds set in timeshift beginning offset if beginning of timeshift is requested
                when (positionMs) {
                    0L -> playback.getBeginningOffsetMs() ?: 0L
                    else -> positionMs
                }
            }
            is LivePlayback -> {
                // Live is always 0, in line with play passing no start position for live
                // playbacks.
                0L
            }
            else -> {
                positionMs
            }
        }
    }

    /**
     * A start-over timeshift playback can't be seeked beyond its secondary position.
     */
    private fun isTsSeekTooFar(playback: Playback, positionMs: Long): Boolean {
        // Non-timeshift playbacks and position 0 are never too far. For start-over timeshift,
        // getSecondaryPositionMs must be non-null or the !! throws. Example: with a secondary
        // position of 600 000 ms, a seek to 650 000 ms is too far.
        val tsPlayback = playback as? TsPlayback ?: return false
        if (positionMs == 0L) {
            return false
        }
        return tsPlayback.isStartOver && positionMs > tsPlayback.getSecondaryPositionMs()!!
    }

    /**
     * Converts live playback to timeshift playback starting [LIVE_TO_TIMESHIFT_TRANSITION_SHIFT] before
     * the given position, if the playable can be resumed.
     */
    private fun convertLiveToTimeShift(livePlayback: LivePlayback, positionMs: Long) : BroadcastPlayback {
        // The live playback is returned unchanged when it cannot be resumed or its timeshift is
        // not initialized, so callers then play live again.
        if (!livePlayback.playable.canBeResumed || !livePlayback.isTimeShiftInitialized) {
            return livePlayback
        }

        // Example: 100 000 ms gives 28 000 ms, and 30 000 ms is clamped to 0.
        val relativeTimeMs = max(0L, positionMs - LIVE_TO_TIMESHIFT_TRANSITION_SHIFT)

        // Falls back to the live playback when the conversion yields null.
        return livePlayback.convertToTsPlayback(playableConverter, relativeTimeMs) ?: livePlayback
    }


    /**
     * Call this when Program info changes for currently playing playback.
     * Notifies the UI listener again with the current playback and player state.
     */
    fun notifyLiveContentChanged() {
        Timber.d("notifyLiveContentChanged()")

        val playback = playback ?: return
        // Only the UI listener is told again; playbackListener gets no callbacks here.
        playerUiListener?.let { listener ->
            Timber.d("calling callbacks for playerUiListener")
            listener.onPlaybackChanged(playback)
            listener.onPlaybackPrepared(playback)
            listener.onPlayerStateChanged(state)
        }
    }

    fun getCurrentMediaPosition(): Long? {
        val playback = playback ?: return null
        // Precedence: the saved error position first; then, in PAUSED_LIVE, the paused position;
        // otherwise the position is computed below.
        var currentPos: Long? = streamErrorPosition ?: liveStreamPausedPosition

        if (streamErrorPosition != null) {
            currentPos = streamErrorPosition
        } else if (state != PlayerState.PAUSED_LIVE || currentPos == null) {
            currentPos = when {
                // In the paused-live state, playback is already the timeshift, so the live branch
                // only applies to a running or preparing live playback.
                playback is LivePlayback -> {
                    getCurrentPositionForLive(playback)
                }
                // While a new playback is being set up, the player still reports the old stream,
                // so the start position is returned instead.
                playbackIsChangingState -> {
                    playback.startPositionMs
                }
                else -> {
                    player.currentPositionMs
                }
            }
        }

        return currentPos
    }

    /**
     * Should get correct time even when we call it directly after (synchronously)
     * starting playback. It is used when the playback start is reported to Collector.
     */
    private fun getCurrentMediaPositionDirectly(): Long? {
        // Skips the error and paused overrides and the set-up flag, so it is correct right after
        // the player reports prepared.
        return when (val playback = playback) {
            is LivePlayback -> {
                getCurrentPositionForLive(playback, true)
            }
            else -> {
                player.currentPositionMs
            }
        }
    }

    /**
     * The live position is milliseconds since the stream start by the wall clock. Example: stream
     * start 10:00:00 and now 10:05:00 give 300 000 ms. It returns null without a stream start
     * time. Outside PLAYING it returns the paused position unless ignoreState is set.
     */
    private fun getCurrentPositionForLive(livePlayback: LivePlayback, ignoreState: Boolean = false): Long? {
        return when {
            state == PlayerState.PLAYING || ignoreState -> {
                val streamStartTimeMs = livePlayback.playable.streamStartTime
                streamStartTimeMs?.let {
                    return timeInfo.now.millis - streamStartTimeMs.millis
                } ?: return null
            }
            else -> {
                liveStreamPausedPosition
            }
        }
    }


    /**
     * Returns true broadcast position in player even when time axis for player is different for the broadcast,
     * for example. when timeshifting, seeking in available archive, ...
     */
    fun getBroadcastPosition(): DateTime? {
        // Returns null unless the state is ready, even when the player has a value.
        return player.broadcastPositionMs?.let { positionMs ->
            if (state.isPlaybackReady) DateTime(positionMs) else null
        }
    }

    /**
     * Full release: besides the shared release, it drops the playback and resets VAST free-seek
     * and pre-roll.
     */
    fun releasePlayer() {
        player.release()
        playback = null
        vastFreeSeek.reset()
        vastPreRoll.reset()
        release()
    }

    fun releaseOnSuspend() {
        // Keeps playback unchanged so it can be played again later.
        player.release()
        release()
    }

    fun releaseOnStop() {
        // The clone takes its position from the player, so it must be captured before the player
        // is released.
        playback = capturePlayback()
        player.release()
        release()
    }

    /**
     * Shared tail of every release: clears saved positions, pending loads, the session and audio
     * focus, stops retry timers and the connection observer, and ends in IDLE.
     */
    private fun release() {
        Timber.d("#MediaController release")

        streamErrorPosition = null

        liveStreamPausedPosition = null

        playbackSetupDisposables.clear()

        mediaSessionManager.release()
        audioFocusManager.releaseAudioFocus()

        playbackIsChangingState = false

        getPlaybackListeners().forEach { it.onPlayerReleased() }
        videoListener.onPlayerReleased()
        changeState(PlayerState.IDLE)
    }

    fun shutdown() {
        // Player is responsible for releasing
        playback?.let {
            collectorPlaybackUtil.send(it, ReporterPlaybackEvent.Shutdown(getCurrentPosition()))
        }
    }


    /**
     * Switches to another player and plays the current playable on it.
     */
    fun changePlayer(player: MediaPlayer) {
        // Captured before releasePlayer, which sets playback to null.
        val playback = capturePlayback()

        releasePlayer()

        // Detaches the listener from the old player, so its callbacks stop reaching the
        // controller.
        this.player.setVideoListener(null)

        player.setVideoListener(videoListener)
        this.player = player
        getPlaybackListeners().forEach { it.onPlayerChanged(player) }

        // The playback is reloaded from its playable with the default delay and start position.
        playback?.let { play(it.playable) }
    }

    fun changeToMainPlayer() {
        changePlayer(mainPlayer)
    }

    fun triggerError(error: PlaybackError) {
        Timber.d("#MediaController triggerError error: $error, throwable: ${error.errorThrowable}")
        // The position is saved before the state changes to ERROR, because a live position depends
        // on the state being PLAYING.
        saveStreamErrorStatePosition()
        changeState(PlayerState.ERROR)
        getPlaybackListeners().forEach { it.onError(error) }
        // Listeners are told before the player releases the playback.
        player.releasePlayback()
    }

    private fun changeState(state: PlayerState) {
        Timber.d("#MediaController changed state $state")

        this.state = state
        // Every state change refreshes the media session and reaches both listeners.
        mediaSessionManager.updateSessionState()
        getPlaybackListeners().forEach { it.onPlayerStateChanged(state) }
    }

    fun setSurfaceView(surfaceView: ScalableSurfaceView) {
        player.setSurfaceView(surfaceView)
    }

    fun setSubtitleView(subtitleView: SubtitleView?) {
        player.setSubtitleView(subtitleView)
    }

    fun containsMultipleAudioTracks(): Boolean {
        return player.containsMultipleAudioTracks()
    }

    fun containsSubtitleTracks(): Boolean {
        return player.containsSubtitleTracks()
    }

    fun getAudioTrackLocales(): List<Locale> {
        return player.getAudioTrackLocales()
    }

    fun selectAudioTrack(index: Int) {
        player.selectAudioTrack(index)
        // Reports the language of the new track at the current position, or at 0 when the position
        // is unknown.
        sendSwitchAudioLanguageToCollector(index, getCurrentMediaPosition())
    }

    fun selectDefaultAudioTrack() {
        // The default track is chosen using the preferred audio language from preferences.
        player.selectDefaultAudioTrack(preferences.audioLang)
    }

    private fun sendSwitchAudioLanguageToCollector(selectedAudioTrack: Int, currentPosition: Long?) {
        // Nothing is sent when there is no playback or the track index has no language string.
        playback?.let { playback ->
            playback.getAudioLanguageStringByIndex(selectedAudioTrack)?.let { trackLanguage ->
                collectorPlaybackUtil.sendSwitchAudioLanguage(trackLanguage, currentPosition ?: 0L)
            }
        }
    }

    fun selectSubtitleTrack(index: Int) {
        player.selectSubtitleTrack(index)
    }

    fun getSelectedAudioTrack(): Int? {
        return player.selectedAudioTrack.also { Timber.d("#Tracks selected audio $it") }
    }

    fun getSelectedSubtitleTrack(): Int? {
        return player.selectedSubtitleTrack.also { Timber.d("#Tracks selected subtitle $it") }
    }

    fun getSubtitleTrackLocales(): List<Locale> {
        return player.getSubtitleTrackLocales()
    }

    var isSubtitlesEnabled: Boolean
        get() = player.isSubtitlesEnabled()
        set(isEnabled) {
            player.setSubtitlesEnabled(isEnabled)
        }

    fun toggleAspectRatio(): Int {
        return player.toggleAspectRatio()
    }

    private fun saveStreamErrorStatePosition() {
        // Stores null when there is no playback.
        streamErrorPosition = getCurrentMediaPosition()
    }

    fun isVastEnabled(): Boolean {
        // VAST is on for every non-PVR playback; PVR has it only when free-seek seconds are above
        // 0.
        val freeSeekSeconds = (playback as? PvrPlayback)?.timeShift?.freeSeekSeconds ?: 0
        return playback !is PvrPlayback || freeSeekSeconds > 0
    }

    private fun capturePlaybackBeforeAdIfNeeded(currentAd: VastAd?) {
        // Only the first ad of a run captures the playback, so later ads keep the original return
        // point.
        if (capturedPlaybackBeforeAd != null) return

        capturedPlaybackBeforeAd = capturePlaybackBeforeAd().also { playback ->
            if (playback != null) {
                // The return position is just past the end of the current ad if that can be
                // computed, otherwise the current position, otherwise 0.
                val newStartPositionMs = getVastAdEndTimeMs(currentAd)
                    ?: getCurrentMediaPosition()
                    ?: 0
                playback.startPositionMs = newStartPositionMs
            }
        }
    }
    /**
     * Turns the ad's skip time, an absolute time since stream start millis are subtracted from it,
     * into milliseconds from stream start plus 1. Example: stream start 10:00:00, skip time
     * 10:02:00 and a time difference of 2 000 ms give 120 001.
     */
    private fun getVastAdEndTimeMs(vastAd: VastAd?): Long? {
        if (vastAd == null) {
            return null
        }
        val streamStartTimeMillis = getStreamStartTime()?.millis
        if (streamStartTimeMillis != null) {
            // For a pre-roll, the main ad at the broadcast position is used. Without one the skip
            // time is 0, the difference is negative and null is returned.
            val adEndTimeMs: Long? = if (vastAd.id == "preroll") {
                val mainAd = vastManager.getMainAdOnPositionExceptPreRoll(getBroadcastPosition())
                mainAd?.getAdSkipTimeMs() ?: 0L
            } else {
                vastAd.getAdSkipTimeMs()
            }

            if (adEndTimeMs != null) {
                val timeToEndMs = adEndTimeMs - streamStartTimeMillis
                // The offset must stay positive both on its own and after subtracting the
                // broadcast time difference.
                if (timeToEndMs > 0 && timeToEndMs - getBroadcastTimeDifferenceMs() > 0) {
                    return (timeToEndMs + 1)
                }
            }
        }
        return null
    }


    private fun onClientAdsFinished() {
        vastPreRoll.setAsPlayed()
        vastManager.clearClientAds()
    }

    /**
     * Returns false on every path, including when a new ad is started.
     */
    fun playNextClientAdIfAvailable(isUserAction: Boolean = false) : Boolean {
        val currentAd = vastManager.currentAd

        // Before the first client ad of a live stream, VastManager is given the current ad, stream
        // time and ad end, so the ad list follows the live stream.
        if (capturedPlaybackBeforeAd == null
            && playback is LivePlayback
        ) {
            vastManager.syncClientAdsWithLive(
                currentVastAd = currentAd,
                currentStreamTimeMs = getCurrentMediaPosition(),
                adEndMs = getVastAdEndTimeMs(currentAd)
            )
        }

        // The title comes from the playback before the ad, then the current playback, then an
        // empty string.
        val title: String = capturedPlaybackBeforeAd?.playable?.title ?: playback?.playable?.title ?: ""
        val adPlayable = vastManager.switchToNextClientAd(title, isUserAction)

        if (adPlayable != null) {
            clientAdPlayNext(currentAd, adPlayable)
        } else {
            val capturedPlayback = capturedPlaybackBeforeAd

            // With no ads left, a transition jingle is played first when VastManager asks for one.
            // When the secondary position is unknown, Long.MAX_VALUE is passed as the live stream
            // position.
            if (capturedPlayback != null && currentAd != null
                && vastManager.shouldPlayTransitionJingle(
                    positionAfterAd = capturedPlayback.startPositionMs,
                    liveStreamPosition = capturedPlayback.getSecondaryPositionMs() ?: Long.MAX_VALUE
                )
            ) {
                clientAdPlayTransitionJingle(currentAd, title)
                return false
            }

            if (capturedPlayback != null) {
                clientAdReturnIntoStream(capturedPlayback)
            }
        }

        return false
    }

    private fun clientAdPlayNext(mainAd: VastAd?, clientAdPlayable: AdPlayable): Boolean {
        // The capture must happen before play, since the ad playable replaces playback once it
        // loads.
        capturePlaybackBeforeAdIfNeeded(mainAd)
        play(clientAdPlayable, resetAdConfigs = false)
        return true
    }

    private fun clientAdPlayTransitionJingle(mainAd: VastAd, playbackTitle: String) {
        // When the jingle completes, onCompletion calls playNextClientAdIfAvailable again while
        // the capture is still held.
        val jingle = vastManager.setTransitionJingleInProgress(mainAd.id, mainAd.startTime)
        val jingleAdPlayable = vastManager.createAdPlayable(playbackTitle, jingle)
        onClientAdsFinished()
        play(jingleAdPlayable, resetAdConfigs = false)
    }

    private fun clientAdReturnIntoStream(capturedPlayback: Playback) {
        onClientAdsFinished()
        // When the return position lies past the start-over limit, playback returns to live
        // instead of the timeshift.
        val playable = if (isTsSeekTooFar(capturedPlayback, capturedPlayback.startPositionMs)) {
            playableConverter.convertTsPlayableToLivePlayable((capturedPlayback as TsPlayback).playable)
        } else {
            capturedPlayback.playable
        }
        // The capture is cleared at once, while the playable still loads in the background.
        play(playable, resetAdConfigs = false, startTimeMs = capturedPlayback.startPositionMs)
        capturedPlaybackBeforeAd = null
    }

    /**
     * Every callback has an empty default, so implementers override only those they need.
     */
    interface PlaybackListener {

        fun onPlaybackDownloadStarted(playable: Playable) {

        }

        fun onPlaybackChanged(playback: Playback) {

        }

        /**
         * Being called after a playback was set as current playback, but before
         * the player started preparing it for playback.
         *
         * @param playback Playback to be played by the media player.
         */
        fun onPlaybackPreparing(playback: Playback) {

        }

        fun onPlaybackPrepared(playback: Playback) {

        }

        fun onPlaybackCompleted(justFinished: Playback) {

        }

        fun onPlayerStateChanged(playerState: PlayerState) {

        }

        fun onPlayerChanged(player: MediaPlayer) {

        }

        fun onError(playbackError: PlaybackError) {

        }

        fun onPlayerReleased() {

        }
    }

    /**
     * An inner class, so player callbacks read and change the controller's state and playback
     * directly. It also owns the retry policy for broken streams.
     */
    inner class VideoEventListener : MediaListener {
        internal val errorRecoveryDisposables = CompositeDisposable()
        internal val errorState = ErrorState()
        /**
         * Runs when the connection returns and replays the playback after 1 000 ms, but only once
         * retries are exhausted. It is started only when retries run out while offline.
         */
        private val connectionObserver = connectionRegainedObserverFactory.create(false) {
            if (errorState.reachedMaximumRetries()) {
                Rx.delayUI({ replayBrokenPlayback() }, DELAY_ON_RETRY_CONNECTION_ACQUIRED, errorRecoveryDisposables)
            }
        }

        /**
         * Set on Next playback prepared to and execute only once when the state of the player becomes ready.
         */
        var onNextPlaybackPrepared: (() -> Unit)? = null

        /**
         * Set on Next playback started to and execute only once when the player starts the next playback.
         */
        var onNextPlaybackStarted: (() -> Unit)? = null

        /**
         * Clears any error state, then runs the one-shot prepared callback before the state
         * becomes PLAYING.
         */
        override fun onPrepared() {
            Timber.d("#MediaController onPrepared()")
            clearErrorState()
            onNextPlaybackPrepared?.invoke()
            onNextPlaybackPrepared = null

            // Without a playback the state is left as it is.
            val playback = playback ?: return

            changeState(PlayerState.PLAYING)

            // Stores now minus the broadcast position on the live playable, or 0 when that
            // position is unknown. Example: now 12:00:10 and broadcast 12:00:00 give 10 000 ms.
            val isLive = playback is LivePlayback
            if (isLive) {
                // Difference between now and the broadcast position, 0 if the broadcast position is unknown
                val broadcastPositionSeconds =
                    getBroadcastPosition()?.let { timeInfo.now.millis - it.millis } ?: 0

                playback.playable.broadcastTimeDiffMs = broadcastPositionSeconds.toInt()
            }

            // Free seek and pre-roll are refreshed only for non-live broadcasts, which are
            // timeshift and PVR playbacks.
            if (playback is BroadcastPlayback && !isLive) {
                vastFreeSeek.update(playback.playable, playback.timeShift?.freeSeekSeconds)
                vastPreRoll.update(playback.playable)
            }

            // Ends the period in which getCurrentMediaPosition reports the start position.
            playbackIsChangingState = false
            getPlaybackListeners().forEach { it.onPlaybackPrepared(playback) }
        }

        override fun onPlaybackStart() {
            onNextPlaybackStarted?.invoke()
            onNextPlaybackStarted = null
        }

        override fun onCompletion() {
            val playback = playback ?: return
            // A live stream that completes becomes ERROR without onError reaching listeners.
            // Non-live completion fires VAST events, sets COMPLETED, tells listeners and tries the
            // next client ad.
            if (playback is LivePlayback) {
                changeState(PlayerState.ERROR)
            } else {
                vastManager.onCompletelyPlayedEvent()
                vastManager.setTransitionJingleInProgressAsDone()

                changeState(PlayerState.COMPLETED)
                getPlaybackListeners().forEach { it.onPlaybackCompleted(playback) }
                playNextClientAdIfAvailable()
            }
        }

        override fun onError(error: MediaListenerError) {
            Timber.d("#MediaController onError: count ${errorState.attemptNumber} | ${errorState.delay}")
            var fatalError = false
            var recoveryError = false

            // DRM failures are fatal. ExoPlayer failures caused by HttpDataSourceException and
            // native player errors are retried. Any other error changes nothing.
            when (error) {
                is MediaListenerError.DrmPlaybackFailure -> {
                    // DRM issues are not retried - show them directly.
                    fatalError = true
                }
                is MediaListenerError.ExoPlayerFailure -> {
                    when (error.exoPlaybackException.cause) {
                        is HttpDataSource.HttpDataSourceException -> {
                            recoveryError = true
                        }
                    }
                }
                is MediaListenerError.NativeVideoPlayerError -> {
                    recoveryError = true
                }
                else -> Unit
            }

            when {
                fatalError -> {
                    Timber.d("#MediaController onError, error is fatal, can't recover.")
                    triggerError(PlaybackError.Runtime(error))
                }
                // Each retry saves the position, sets ERROR, increments the attempt count and
                // doubles the delay. Attempts 1 to 3 wait 2 000, 4 000 and 8 000 ms; the fourth
                // error stops retries and reports the error.
                recoveryError -> {
                    saveStreamErrorStatePosition()
                    changeState(PlayerState.ERROR)

                    errorState.markError()
                    Timber.d("#MediaController onError, attempting to recover, attempt ${errorState.attemptNumber}")

                    if (errorState.reachedMaximumRetries()) {
                        player.stopRetries()
                        Timber.d("#MediaController onError, reached maximum retries. can't recover")
                        triggerError(PlaybackError.Runtime(error))
                        // Recovery through the connection observer is armed only when the device
                        // is offline.
                        if (!netInfo.isConnected) {
                            connectionObserver.start()
                        }
                    } else {
                        // Any pending retry is cancelled, so only one replay is ever scheduled.
                        errorRecoveryDisposables.clear()
                        Rx.delayUI({ replayBrokenPlayback() }, errorState.delay, errorRecoveryDisposables)
                    }
                }
            }
        }

        override fun onPaused() {
            changeState(PlayerState.PAUSED)
        }

        override fun onSessionExpired() {
        }

        override fun onIdle() {
            changeState(PlayerState.IDLE)
        }

        override fun onBuffering() {
            changeState(PlayerState.BUFFERING)
        }

        fun onPlayerReleased() {
            connectionObserver.stop()
            errorRecoveryDisposables.clear()
        }

        /**
         * Clones the playback at the saved error position and sets urlSuffix to the attempt
         * number, for example "2" on the second retry. It passes clearErrorState false so the
         * counters are kept.
         */
        internal fun replayBrokenPlayback() {
            capturePlayback()?.let { playback ->
                Timber.d("#MediaController onError, replaying broken playback, attempt #${errorState.attemptNumber}")
                playback.urlSuffix = errorState.attemptNumber.toString()
                play(playback, clearErrorState = false, isResumingFromLive = false, seekToActualStart = true)
            }
        }

        /**
         * Called from onPrepared and from the public play, resetting the counters and cancelling
         * pending retries and the connection observer.
         */
        internal fun clearErrorState() {
            streamErrorPosition = null
            errorState.markAsWorking()
            errorRecoveryDisposables.clear()
            connectionObserver.stop()
        }
    }

    /**
     * Attempt count and retry delay; the delay doubles from 1 000 ms on each error and both reset
     * once playback works.
     */
    internal class ErrorState {
        var attemptNumber = 0
            private set

        var delay = DEFAULT_RETRY_DELAY
            private set

        fun markAsWorking() {
            attemptNumber = 0
            delay = DEFAULT_RETRY_DELAY
        }

        fun markError() {
            attemptNumber++
            delay *= 2
        }

        fun reachedMaximumRetries(): Boolean {
            // True only after more than MAX_RETRY_ATTEMPTS errors, which is on the fourth.
            return attemptNumber > MAX_RETRY_ATTEMPTS
        }
    }

    override fun getDuration(): Long {
        // Duration in whole seconds, or 0 without a playback or duration.
        return this.playback?.playable?.duration?.standardSeconds ?: 0L
    }

    override fun getCurrentPosition(): Long {
        return getCurrentMediaPosition() ?: 0
    }

    override fun getState(): Util.VideoInfo.State {
        // States with no match here, such as buffering, downloading, stopped and paused-live, are
        // reported as UNKNOWN.
        return when (state) {
            PlayerState.IDLE -> Util.VideoInfo.State.IDLE
            PlayerState.ERROR -> Util.VideoInfo.State.ERROR
            PlayerState.COMPLETED -> Util.VideoInfo.State.PLAYBACK_COMPLETED
            PlayerState.PLAYING -> Util.VideoInfo.State.PLAYING
            PlayerState.PAUSED -> Util.VideoInfo.State.PAUSED
            PlayerState.PREPARING -> Util.VideoInfo.State.PREPARING
            else -> {
                Util.VideoInfo.State.UNKNOWN
            }
        }
    }

    override fun getUrl(): String? {
        // The URL is asked for without a device type; without a playback an empty string is
        // returned.
        return playback?.getPlaybackUrl() ?: ""
    }

    companion object {
        /**
         * Set to true by every construction and never reset in this class.
         */
        var INSTANCE_CREATED = false

        private const val BITRATE_UPDATE_INTERVAL_MS = 1000

        private const val DEFAULT_RETRY_DELAY = 1000L

        private const val MAX_RETRY_ATTEMPTS = 3

        /**
         * How far back from the live position, 72 000 ms, the timeshift made by pausing or seeking
         * in live starts.
         */
        private const val LIVE_TO_TIMESHIFT_TRANSITION_SHIFT = 72 * 1000L

        private const val DELAY_ON_RETRY_CONNECTION_ACQUIRED = 1000L
    }
}
