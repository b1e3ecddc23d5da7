/*
 * Drives one lazily created ExoPlayer behind the MediaPlayer contract. play() resolves a DRM
 * license URL when needed, has MediaSourceFactory build the source and attaches
 * DebugMediaSourceListener so chunk bitrates are recorded. It then optionally resets audio choices
 * and loads and starts the player. ExoVideoControllerEventListener turns player events into
 * MediaListener calls. On the first ready state after prepared is reset, it marks the player
 * prepared and reapplies the saved subtitle choice. Track choices go through DefaultTrackSelector,
 * and the track info and track selector helpers count track indices the same way.
 */
package cz.garrolix.android.common.media.exoplayer

import android.content.Context
import android.media.PlaybackParams
import android.net.Uri
import android.os.Handler
import android.view.Surface
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.SubtitleView
import cz.garrolix.android.common.media.AudioLanguageProvider
import cz.garrolix.android.common.media.DecoderInitializedListener
import cz.garrolix.android.common.media.DecoderType
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.common.media.PlayResult
import cz.garrolix.android.common.media.PlayResultError
import cz.garrolix.android.common.media.ScalableSurfaceView
import cz.garrolix.android.common.media.SurfaceRenderViewProvider
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.drm.DrmInfo
import cz.garrolix.android.drm.DrmRegistrationResult
import cz.garrolix.android.drm.DrmUrlUtil
import cz.garrolix.android.entities.playbase.StreamType
import cz.garrolix.android.exoplayer.drm.FrameworkMediaDrmWrapper
import cz.garrolix.android.mobile.media.player.AspectRatioList
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.utils.ScheduledTask
import cz.garrolix.android.vast.VastManager
import cz.garrolix.android.vast.getBroadcastPositionMs
import cz.garrolix.android.videoinfo.BandwidthInfo
import cz.garrolix.android.videoinfo.BandwidthInfoListener
import cz.garrolix.android.videoinfo.VideoInfo
import cz.garrolix.android.videoinfo.VideoInfoChangeListener
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import timber.log.Timber

private const val SEEK_RETRY_DELAY_MS = 500L

/**
 * [MediaPlayer] on Media3 ExoPlayer: plays DASH, HLS and progressive streams, with DRM when the
 * stream has it, and reports state, tracks, video info and bandwidth.
 */
@Singleton
class ExoVideoController @Inject constructor(
    private val exoPlayerProvider: Provider<ExoPlayer>,
    private val mediaSourceFactory: MediaSourceFactory,
    private val infoTask: ScheduledTask,
    private val debugMediaSourceListener: DebugMediaSourceListener,
    @Named("exoPlayerHandler") private val exoPlayerHandler: Handler,
    private val trackSelector: DefaultTrackSelector,
    private val drmInfo: DrmInfo,
    private val frameworkMediaDrmWrapper: FrameworkMediaDrmWrapper,
    private val drmUrlUtil: DrmUrlUtil,
    @ApplicationContext private val appContext: Context,
    private val surfaceRenderViewProvider: SurfaceRenderViewProvider,
    private val audioLanguageProvider: AudioLanguageProvider,
    private val vastManager: VastManager,
    private val defaultBandwidthMeter: DefaultBandwidthMeter,
    private val preferences: Preferences
) : MediaPlayer {

    /**
     * Null before first use and after release. Members that read exoPlayer do nothing without a
     * player, while members that go through player create one.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Reset by play, by stop and by a seek while playing. The event listener reports onPrepared
     * only while this is false and then sets it, so onPrepared fires once per load or per such
     * seek.
     */
    private var prepared = false
    private var subtitlesEnabled = false
    /**
     * Holds the last non-negative subtitle index. It survives turning subtitles off, so
     * re-enabling returns to the same track.
     */
    private var selectedSubtitleIndex: Int? = null
    private var selectedAudioIndex: Int? = null
    private var decoderInitializedListener: DecoderInitializedListener? = null
    /**
     * Kept so the listener can be removed from the shared bandwidth meter when it is replaced or
     * on release.
     */
    private var bandwidthListener: BandwidthMeter.EventListener? = null
    private val aspectRatioList = AspectRatioList()
    private val trackSelectorHelper = ExoVideoControllerTrackSelector(trackSelector)

    /**
     * The first lambda returns true while prepared is false, which lets a ready state run
     * onPreparedAction. That action sets prepared, so later ready states skip it until play, stop
     * or a seek resets the flag.
     */
    private val eventListener = ExoVideoControllerEventListener(
        isPreparedInfo = { !prepared },
        onPreparedAction = {
            prepared = true
            applyPreferredSubtitles()
        }
    )

    private val videoSizeListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            surfaceRenderView?.setVideoSize(videoSize.width, videoSize.height)
            // The pixel ratio is passed as a fraction over 1000: 1.333 becomes 1333/1000, and any
            // finer part is cut off by toInt.
            surfaceRenderView?.setVideoSampleAspectRatio((videoSize.pixelWidthHeightRatio * 1000).toInt(), 1000)
        }
    }

    /**
     * Forwards each decoder name, tagged audio or video, to the decoder listener if one is set.
     */
    private val analyticsListener = object : AnalyticsListener {
        override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
            decoderInitializedListener?.onDecoderInitialized(DecoderType.VIDEO, decoderName)
        }

        override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
            decoderInitializedListener?.onDecoderInitialized(DecoderType.AUDIO, decoderName)
        }
    }

    /**
     * Seek retries are posted here on the main looper, and stopRetries removes everything queued
     * on it.
     */
    private val retryHandler = Handler(appContext.mainLooper)

    /**
     * The player is taken from its provider on first use and kept until [release].
     */
    private val player: ExoPlayer
        get() = exoPlayer ?: exoPlayerProvider.get().also { newPlayer ->
            exoPlayer = newPlayer
            // Listeners are attached only when a new player is taken, so each instance has them
            // once.
            newPlayer.addListener(eventListener)
            newPlayer.addListener(videoSizeListener)
            newPlayer.addAnalyticsListener(analyticsListener)
            // The preference is read only when the player is created, so a change takes effect
            // after release.
            if (preferences.debugPlayerLogging) newPlayer.addAnalyticsListener(EventLogger())
            surfaceRenderView?.let { newPlayer.setVideoSurfaceView(it) }
        }

    override fun play(url: String, seekToMs: Int?, hasDrm: Boolean, clearAudioTrackSelection: Boolean, playback: Any?): PlayResult {
        Timber.d("play: url = [$url], seekToMs = [$seekToMs], hasDrm = [$hasDrm]")
        // Clears any pending seek retry so it cannot land on the new stream.
        stopRetries()
        val licenseUrl = if (hasDrm) {
            // Both DRM failures return before any source is built, leaving the player and its
            // current media untouched.
            if (frameworkMediaDrmWrapper is FrameworkMediaDrmWrapper.UnsupportedDrm) {
                return PlayResult.Failure(PlayResultError.UNSUPPORTED_DRM, frameworkMediaDrmWrapper.unsupportedDrmException)
            }
            val registration = drmInfo.drmRegistrationResult as? DrmRegistrationResult.Success
                ?: return PlayResult.Failure(PlayResultError.DRM_REGISTRATION_INFO_NOT_AVAILABLE)
            drmUrlUtil.buildLicenseUrl(registration.drmRegistration.info.licenseUrl, url)
        } else {
            null
        }

        // A playback that is not a Playback is treated as null, so the type falls back to a guess
        // from the URL.
        val mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(url), getSourceType(url, playback as? Playback), licenseUrl)
        mediaSource.addEventListener(exoPlayerHandler, debugMediaSourceListener)
        // Load events arrive on exoPlayerHandler. The cache is emptied so bitrates recorded for
        // the previous stream are not matched by position in this one.
        debugMediaSourceListener.clearChunkInfoCache()

        // Removes every selection override in the track selector and sets the preferred audio
        // language again. When false, earlier overrides carry over to the new stream.
        if (clearAudioTrackSelection) {
            selectedAudioIndex = null
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .clearSelectionOverrides()
                    .setPreferredAudioLanguage(audioLanguageProvider.getAudioLanguage())
            )
        }

        // Reset before prepare so the first ready state of this load reports onPrepared and
        // reapplies subtitles.
        prepared = false
        player.apply {
            setMediaSource(mediaSource)
            // Seeking before prepare sets the start position in the new source.
            seekToMs?.let { seekTo(it.toLong()) }
            prepare()
            playWhenReady = true
        }
        return PlayResult.Success
    }

    /**
     * The Playback's own stream type wins. Otherwise the URL is matched by substring anywhere,
     * including the query, with m3u8 checked before mpd: manifest.mpd?fmt=m3u8 counts as HLS.
     * Progressive and any other type map to CONTENT_TYPE_OTHER.
     */
    private fun getSourceType(url: String, playback: Playback?): Int {
        val streamType = playback?.getStreamType() ?: when {
            url.contains("m3u8") -> StreamType.HLS
            url.contains("mpd") -> StreamType.DASH
            else -> StreamType.PROGRESSIVE
        }
        return when (streamType) {
            StreamType.DASH -> C.CONTENT_TYPE_DASH
            StreamType.HLS -> C.CONTENT_TYPE_HLS
            else -> C.CONTENT_TYPE_OTHER
        }
    }

    /**
     * Also cancels the repeating video info task, so info updates stop until
     * setVideoInfoChangeListener is called again. The player and its listeners are kept.
     */
    override fun stop() {
        stopRetries()
        infoTask.cancel()
        exoPlayer?.stop()
        prepared = false
    }

    /**
     * Keeps the player instance but drops its media items.
     */
    override fun releasePlayback() {
        stop()
        exoPlayer?.clearMediaItems()
    }

    /**
     * Only the bandwidth listener is unregistered here. The other listeners stay with the released
     * player, and the next player gets its own.
     */
    override fun release() {
        stop()
        bandwidthListener?.let { defaultBandwidthMeter.removeEventListener(it) }
        bandwidthListener = null
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun pause() {
        exoPlayer?.playWhenReady = false
        // onPaused is reported at once rather than waiting for a player event.
        eventListener.mediaListener?.onPaused()
        vastManager.onPause()
    }

    override fun resume() {
        exoPlayer?.playWhenReady = true
        vastManager.onResume()
    }

    /**
     * A stream that cannot be sought yet is tried again after [SEEK_RETRY_DELAY_MS] until it can,
     * or until [stopRetries]. A seek while playing is reported as prepared again once ready; a
     * seek while paused is reported as paused.
     */
    override fun seek(positionMs: Int) {
        stopRetries()
        // With no player there is no seek and no retry.
        val player = exoPlayer ?: return
        if (player.isCurrentMediaItemSeekable) {
            if (player.playWhenReady) prepared = false
            player.seekTo(positionMs.toLong())
            if (!player.playWhenReady) eventListener.mediaListener?.onPaused()
        } else {
            // The retry calls seek again, which first clears pending retries, so at most one retry
            // is queued at a time.
            retryHandler.postDelayed({ seek(positionMs) }, SEEK_RETRY_DELAY_MS)
        }
    }

    override fun stopRetries() {
        retryHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Goes through player, so it creates and wires a player when none exists; setSurface does the
     * same.
     */
    override fun setSurfaceView(surfaceView: ScalableSurfaceView?) = player.setVideoSurfaceView(surfaceView)

    override fun setSurface(surface: Surface?) = player.setVideoSurface(surface)

    override val surfaceRenderView: SurfaceRenderView?
        get() = surfaceRenderViewProvider.surfaceRenderView

    override fun setSubtitleView(subtitleView: SubtitleView?) {
        eventListener.subtitleView = subtitleView
    }

    override fun setVideoListener(videoListener: MediaListener?) {
        eventListener.mediaListener = videoListener
    }

    /**
     * Reports the video size, bitrate of the chunk being played and buffered seconds every
     * [bitrateUpdateIntervalMs]; the debug view shows the same values.
     */
    override fun setVideoInfoChangeListener(videoInfoChangeListener: VideoInfoChangeListener, bitrateUpdateIntervalMs: Int, debugTextView: TextView) {
        infoTask.runDelayedRepeating(0, bitrateUpdateIntervalMs.toLong()) {
            val player = exoPlayer ?: return@runDelayedRepeating
            val format = player.videoFormat
            // The bitrate falls back from the measured chunk at the current position, to the
            // format's declared bitrate, to VideoInfo.UNKNOWN.
            val bitrate = debugMediaSourceListener.getChunkInfo(player.currentPosition)?.bitrate ?: format?.bitrate?.toLong() ?: VideoInfo.UNKNOWN.toLong()
            val videoInfo = VideoInfo(
                format?.width ?: VideoInfo.UNKNOWN,
                format?.height ?: VideoInfo.UNKNOWN,
                bitrate,
                ((player.bufferedPosition - player.currentPosition) / 1000).toInt()
            )
            debugTextView.text = "${format?.sampleMimeType} $videoInfo"
            videoInfoChangeListener.onVideoInfoChange(videoInfo)
        }
    }

    override fun setBandwidthInfoListener(bandwidthInfoListener: BandwidthInfoListener) {
        // Only one bandwidth listener is registered at a time, and its samples are delivered on
        // exoPlayerHandler.
        bandwidthListener?.let { defaultBandwidthMeter.removeEventListener(it) }
        bandwidthListener = BandwidthMeter.EventListener { elapsedMs, bytesTransferred, bitrateEstimate ->
            bandwidthInfoListener.onBandwidthSample(BandwidthInfo(elapsedMs, bytesTransferred, bitrateEstimate))
        }.also { defaultBandwidthMeter.addEventListener(exoPlayerHandler, it) }
    }

    override fun setDecoderInitializedListener(decoderInitializedListener: DecoderInitializedListener) {
        this.decoderInitializedListener = decoderInitializedListener
    }

    override fun setPlaybackParams(params: PlaybackParams?) {
        // Null params reset speed and pitch to the defaults.
        player.playbackParameters = params?.let { PlaybackParameters(it.speed, it.pitch) } ?: PlaybackParameters.DEFAULT
    }

    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    override val isPlaying: Boolean
        get() = exoPlayer?.let { it.playWhenReady && it.playbackState == Player.STATE_READY } ?: false

    override val isPaused: Boolean
        get() = exoPlayer?.let { !it.playWhenReady && it.playbackState != Player.STATE_IDLE } ?: false

    override val currentPositionMs: Long
        get() = exoPlayer?.currentPosition ?: 0L

    override val duration: Long?
        get() = exoPlayer?.duration?.takeIf { it != C.TIME_UNSET }

    override val broadcastPositionMs: Long?
        get() = exoPlayer?.getBroadcastPositionMs()

    override fun isSubtitlesEnabled() = subtitlesEnabled

    override fun setSubtitlesEnabled(isEnabled: Boolean) {
        subtitlesEnabled = isEnabled
        // Enabling reselects the last chosen index, or 0 when none was chosen; disabling passes
        // -1.
        selectSubtitleTrack(if (isEnabled) selectedSubtitleIndex ?: 0 else -1)
    }

    override fun getSubtitleTrackLocales(): List<Locale> = trackInfo()?.getLocales(TrackType.SUBTITLE).orEmpty()

    /**
     * A negative index turns subtitles off.
     */
    override fun selectSubtitleTrack(index: Int) {
        val player = exoPlayer ?: return
        trackSelectorHelper.selectTrack(player, TrackType.SUBTITLE, index)
        subtitlesEnabled = index > -1
        if (index > -1) selectedSubtitleIndex = index
        // Cues already shown are cleared at once when subtitles are turned off.
        if (index < 0) eventListener.subtitleView?.setCues(emptyList())
    }

    override val selectedSubtitleTrack: Int?
        get() = selectedSubtitleIndex.takeIf { subtitlesEnabled }

    override fun containsSubtitleTracks() = getSubtitleTrackLocales().isNotEmpty()

    override fun getAudioTrackLocales(): List<Locale> = trackInfo()?.getLocales(TrackType.AUDIO).orEmpty()

    override fun selectAudioTrack(index: Int) {
        val player = exoPlayer ?: return
        trackSelectorHelper.selectTrack(player, TrackType.AUDIO, index)
        selectedAudioIndex = index
    }

    override fun selectDefaultAudioTrack(defaultLanguage: String?) {
        // Both sides are compared as Locale language codes. A null defaultLanguage matches no
        // track, because a Locale's language is never null. When no track is found, the selection
        // is left as it is.
        val index = getAudioTrackLocales().indexOfFirst { it.language == defaultLanguage?.let { lang -> Locale(lang).language } }
        if (index > -1) selectAudioTrack(index)
    }

    override val selectedAudioTrack: Int?
        get() = selectedAudioIndex

    override fun containsMultipleAudioTracks() = getAudioTrackLocales().size > 1

    override fun toggleAspectRatio(): Int {
        val aspectRatio = aspectRatioList.nextAspectRatioId
        surfaceRenderView?.setAspectRatio(aspectRatio)
        return aspectRatio
    }

    override val supportsSeamlessAudioTrackSwitch: Boolean
        get() = true

    private fun trackInfo() = exoPlayer?.let { ExoVideoControllerTrackInfo(it, trackSelector) }

    /**
     * Turns on the subtitle track that the user chose before, when the new media has it.
     */
    private fun applyPreferredSubtitles() {
        // Preferences hold the Locale string of the chosen track; for example, a saved en matches
        // a track whose locale prints as en. This runs on the first ready state of a load, after
        // tracks have been selected.
        val preferred = preferences.selectedSubtitleTrack ?: return
        val index = getSubtitleTrackLocales().indexOfFirst { it.toString() == preferred }
        if (index > -1) selectSubtitleTrack(index)
    }
}
