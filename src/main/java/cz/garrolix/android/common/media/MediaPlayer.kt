package cz.garrolix.android.common.media

import android.media.PlaybackParams
import android.view.Surface
import android.widget.TextView
import androidx.media3.ui.SubtitleView
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.videoinfo.BandwidthInfoListener
import cz.garrolix.android.videoinfo.VideoInfoChangeListener
import java.util.Locale

/**
 * Common player contract; optional operations have no-op or neutral defaults so an implementation
 * only overrides what it supports.
 */
interface MediaPlayer {

    /**
     * A null seekToMs starts without a seek; DRM setup problems come back as a PlayResult.Failure
     * instead of a thrown exception.
     */
    fun play(url: String, seekToMs: Int?, hasDrm: Boolean, clearAudioTrackSelection: Boolean, playback: Any?): PlayResult
    fun stop()

    /**
     * Default does nothing, so players without separate playback resources need not override it.
     */
    fun releasePlayback() {}
    fun release()

    fun pause()
    fun resume()
    fun seek(positionMs: Int)

    fun setSurfaceView(surfaceView: ScalableSurfaceView?) {}
    fun setSurface(surface: Surface?) {}
    val surfaceRenderView: SurfaceRenderView?
    fun setSubtitleView(subtitleView: SubtitleView?) {}
    fun setVideoListener(videoListener: MediaListener?)
    /**
     * Default ignores the listener, interval and debug view, so players without bitrate reporting
     * stay silent.
     */
    fun setVideoInfoChangeListener(videoInfoChangeListener: VideoInfoChangeListener, bitrateUpdateIntervalMs: Int, debugTextView: TextView) {}
    fun setBandwidthInfoListener(bandwidthInfoListener: BandwidthInfoListener) {}
    fun setPlaybackParams(params: PlaybackParams?) {}
    fun setVolume(volume: Float) {}

    val isPlaying: Boolean
    val isPaused: Boolean get() = false
    /**
     * Position is a Long while seek takes an Int, so positions past Int.MAX_VALUE milliseconds
     * cannot be sought to.
     */
    val currentPositionMs: Long
    /**
     * Returns duration in milliseconds or null.
     */
    val duration: Long?
    /**
     * Returns broadcast position in milliseconds or null.
     */
    val broadcastPositionMs: Long?
    val isRemote: Boolean get() = false

    /**
     * Returns true or false if the subtitles are enabled or not.
     */
    fun isSubtitlesEnabled(): Boolean

    /**
     * Enables or disables the subtitles.
     */
    fun setSubtitlesEnabled(isEnabled: Boolean)

    /**
     * Returns list of subtitle locales available to select for the current video.
     * Defaults to empty list.
     */
    fun getSubtitleTrackLocales(): List<Locale> = emptyList()

    /**
     * Selects subtitle track by index.
     */
    fun selectSubtitleTrack(index: Int) {}
    /**
     * Null means no subtitle track is selected or the player cannot tell.
     */
    val selectedSubtitleTrack: Int?

    /**
     * Returns true or false if the current video contains subtitles.
     * Defaults to false.
     */
    fun containsSubtitleTracks(): Boolean = false

    /**
     * Returns list of audio locales available to select for the current video.
     * Defaults to empty list.
     */
    fun getAudioTrackLocales(): List<Locale> = emptyList()

    /**
     * Selects audio track by index.
     */
    fun selectAudioTrack(index: Int)
    fun selectDefaultAudioTrack(defaultLanguage: String?) {}

    /**
     * Returns currently selected audio track index.
     */
    val selectedAudioTrack: Int?

    fun containsMultipleAudioTracks() = false

    /**
     * Default returns -1 for players that do not support aspect ratio changes.
     */
    fun toggleAspectRatio(): Int = -1
    fun stopRetries()

    /**
     * Returns true if the player supports seamless audio track switching.
     * Defaults to false.
     */
    val supportsSeamlessAudioTrackSwitch: Boolean
        get() = false

    fun setDecoderInitializedListener(decoderInitializedListener: DecoderInitializedListener) {}

}
