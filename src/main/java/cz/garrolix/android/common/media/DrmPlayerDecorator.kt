/*
 * Wraps another MediaPlayer to add a DRM session around playback and forwards everything else
 * unchanged. On a DRM play it reads the registration result held by DrmInfo, starts a periodic
 * heartbeat POST coroutine and stores the stop URL before delegating; a missing or failed
 * registration returns a failure instead. The methods play, stop, release and releasePlayback
 * first cancel the heartbeat and POST the stop URL once, so a session is closed before another
 * begins or the player goes away.
 */
package cz.garrolix.android.common.media

import android.media.PlaybackParams
import android.view.Surface
import android.widget.TextView

import androidx.media3.ui.SubtitleView

import cz.garrolix.android.drm.DrmInfo
import cz.garrolix.android.drm.DrmRegistrationResult
import cz.garrolix.android.drm.getHeartbeatInfo
import cz.garrolix.android.drm.HttpPostUtil
import cz.garrolix.android.entities.drm.DrmRegistration
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.videoinfo.BandwidthInfoListener
import cz.garrolix.android.videoinfo.VideoInfoChangeListener

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements DRM session handling for [MediaPlayer].
 */
class DrmPlayerDecorator @AssistedInject constructor(
    @Assisted private val mediaPlayer: MediaPlayer,
    private val drmInfo: DrmInfo,
    val httpPostUtil: HttpPostUtil,
): MediaPlayer {

    /**
     * Set only after a successful registration and cleared as soon as its stop is sent, so each
     * registration's stop URL is posted at most once.
     */
    private var drmStopUrl: String? = null
    /**
     * Heartbeat loop of the current session; null when there is none or after clearDrm.
     */
    private var drmHeartbeatJob: Job? = null

    /**
     * The caller supplies the player to wrap; DrmInfo and HttpPostUtil come from the injection
     * graph.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(mediaPlayer: MediaPlayer): DrmPlayerDecorator
    }

    override fun play(
        url: String,
        seekToMs: Int?,
        hasDrm: Boolean,
        clearAudioTrackSelection: Boolean,
        playback: Any?
    ): PlayResult {
        // Ends any previous session first, so replaying while a DRM stream runs stops its
        // heartbeats and posts its stop URL before a new registration is used.
        clearDrm()

        if (hasDrm) {
            // With no registration result, DRM content cannot start, and the wrapped player is not
            // called.
            val result = drmInfo.drmRegistrationResult
                ?: return PlayResult.Failure(PlayResultError.DRM_REGISTRATION_INFO_NOT_AVAILABLE)

            when (result) {
                is DrmRegistrationResult.Error -> {
                    return PlayResult.Failure(
                        playResultError = PlayResultError.DRM_REGISTRATION_FAILED,
                        throwable = result.throwable
                    )
                }

                is DrmRegistrationResult.Success -> {
                    val drmRegistration = result.drmRegistration
                    // Heartbeats start before the stop URL is stored; both belong to the same
                    // registration and are torn down together by clearDrm.
                    handleDrmHeartbeats(drmRegistration)
                    drmStopUrl = drmRegistration.info.stopUrl
                }
            }
        }

        return mediaPlayer.play(url, seekToMs, hasDrm, clearAudioTrackSelection, playback)
    }

    private fun handleDrmHeartbeats(drmRegistration: DrmRegistration) {
        val heartbeatInfo = drmRegistration.info.getHeartbeatInfo()
        Timber.d("heartbeatInfo: $heartbeatInfo")
        if (heartbeatInfo != null) {
            // The interval arrives in seconds and is widened to Long before multiplying, e.g. 30
            // becomes 30000 ms.
            val heartbeatInterval = heartbeatInfo.heartbeatInterval.toLong() * 1000
            drmHeartbeatJob = GlobalScope.launch {
                // The first heartbeat is sent only after one full interval, not at session start.
                delay(heartbeatInterval)
                var heartbeatSuccess = httpPostUtil.sendPostSuspend(heartbeatInfo.heartbeatUrl)

                // Runs until the job is cancelled, which takes effect at the delay; a failed
                // heartbeat is only logged and does not end the loop.
                while (true) {
                    Timber.d("heartbeatSuccess: $heartbeatSuccess")
                    delay(heartbeatInterval)
                    heartbeatSuccess = httpPostUtil.sendPostSuspend(heartbeatInfo.heartbeatUrl)
                }
            }
        }
    }

    private fun clearDrm() {
        // Cancelling before sending the stop keeps the loop from scheduling further heartbeats for
        // the session being closed.
        drmHeartbeatJob?.cancel()
        drmHeartbeatJob = null
        sendDrmStopIfAvailable()
    }

    private fun sendDrmStopIfAvailable() {
        drmStopUrl?.let {
            // Fire-and-forget: the field is cleared right after launch without waiting for the
            // POST, and its result is ignored.
            sendDrmStop(it)
            drmStopUrl = null
        }
    }

    private fun sendDrmStop(drmStopUrl: String) {
        // Not tracked in drmHeartbeatJob, so a later clearDrm does not cancel a stop request
        // already launched.
        GlobalScope.launch { httpPostUtil.sendPostSuspend(drmStopUrl) }
    }

    override fun releasePlayback() {
        // Cancels the heartbeat job and sends the stop, like release and stop.
        clearDrm()
        mediaPlayer.releasePlayback()
    }

    override fun release() {
        // DRM cleanup runs before the wrapped player is released or stopped, here and in stop.
        clearDrm()
        mediaPlayer.release()
    }

    override fun stop() {
        clearDrm()
        mediaPlayer.stop()
    }

    // delegated methods

    override fun containsMultipleAudioTracks() = mediaPlayer.containsMultipleAudioTracks()
    override fun containsSubtitleTracks() = mediaPlayer.containsSubtitleTracks()
    override fun getAudioTrackLocales() = mediaPlayer.getAudioTrackLocales()
    override val broadcastPositionMs get() = mediaPlayer.broadcastPositionMs
    override val currentPositionMs get() = mediaPlayer.currentPositionMs
    override val duration get() = mediaPlayer.duration
    override val selectedAudioTrack get() = mediaPlayer.selectedAudioTrack
    override val selectedSubtitleTrack get() = mediaPlayer.selectedSubtitleTrack
    override fun getSubtitleTrackLocales() = mediaPlayer.getSubtitleTrackLocales()
    override val supportsSeamlessAudioTrackSwitch get() = mediaPlayer.supportsSeamlessAudioTrackSwitch
    override val surfaceRenderView: SurfaceRenderView? get() = mediaPlayer.surfaceRenderView
    override val isPaused get() = mediaPlayer.isPaused
    override val isPlaying get() = mediaPlayer.isPlaying
    override val isRemote get() = mediaPlayer.isRemote
    override fun isSubtitlesEnabled() = mediaPlayer.isSubtitlesEnabled()
    /**
     * Pause and resume are only forwarded; the heartbeat keeps running and the stop URL is kept
     * while paused.
     */
    override fun pause() = mediaPlayer.pause()
    override fun resume() = mediaPlayer.resume()
    override fun seek(positionMs: Int) = mediaPlayer.seek(positionMs)
    override fun selectAudioTrack(index: Int) = mediaPlayer.selectAudioTrack(index)
    override fun selectDefaultAudioTrack(defaultLanguage: String?) = mediaPlayer.selectDefaultAudioTrack(defaultLanguage)
    override fun selectSubtitleTrack(index: Int) = mediaPlayer.selectSubtitleTrack(index)
    override fun setBandwidthInfoListener(bandwidthInfoListener: BandwidthInfoListener) = mediaPlayer.setBandwidthInfoListener(bandwidthInfoListener)
    override fun setDecoderInitializedListener(decoderInitializedListener: DecoderInitializedListener) = mediaPlayer.setDecoderInitializedListener(decoderInitializedListener)
    override fun setPlaybackParams(params: PlaybackParams?) = mediaPlayer.setPlaybackParams(params)
    override fun setSubtitleView(subtitleView: SubtitleView?) = mediaPlayer.setSubtitleView(subtitleView)
    override fun setSubtitlesEnabled(isEnabled: Boolean) = mediaPlayer.setSubtitlesEnabled(isEnabled)
    override fun setSurface(surface: Surface?) = mediaPlayer.setSurface(surface)
    override fun setSurfaceView(surfaceView: ScalableSurfaceView?) = mediaPlayer.setSurfaceView(surfaceView)
    override fun setVideoInfoChangeListener(
        videoInfoChangeListener: VideoInfoChangeListener,
        bitrateUpdateIntervalMs: Int,
        debugTextView: TextView
    ) = mediaPlayer.setVideoInfoChangeListener(videoInfoChangeListener, bitrateUpdateIntervalMs, debugTextView)
    override fun setVideoListener(videoListener: MediaListener?) = mediaPlayer.setVideoListener(videoListener)
    override fun setVolume(volume: Float) = mediaPlayer.setVolume(volume)
    override fun stopRetries() = mediaPlayer.stopRetries()
    override fun toggleAspectRatio() = mediaPlayer.toggleAspectRatio()
}
