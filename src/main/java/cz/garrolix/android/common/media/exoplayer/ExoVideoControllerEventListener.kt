/*
 * Translates player callbacks for the controller. State changes and errors become MediaListener
 * calls, subtitle cues go to the SubtitleView, and the remaining callbacks are only logged. Both
 * targets are plain fields read at each event, so a null target simply drops its events. The two
 * constructor lambdas gate onPrepared and run just before it, letting the owner report preparation
 * once per load.
 */
package cz.garrolix.android.common.media.exoplayer

import android.os.Build
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.ui.SubtitleView
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaListenerError
import timber.log.Timber

/**
 * Class responsible for listening to ExoPlayer events.
 */
class ExoVideoControllerEventListener @JvmOverloads constructor(
    private val isPreparedInfo: () -> Boolean,
    private val onPreparedAction: (() -> Unit)? = null
) : Player.Listener {

    var mediaListener: MediaListener? = null
    var subtitleView: SubtitleView? = null

    /**
     * A ready state with play requested produces onPrepared, when the gate allows, followed by
     * onPlaybackStart. Later ready states give onPlaybackStart only.
     */
    @Deprecated("Parent method deprecated.")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Timber.d("ExoPlayer state changed, playbackState: $playbackState ${playWhenReady}")
        mediaListener?.apply {
            when (playbackState) {
                Player.STATE_IDLE -> onIdle()
                Player.STATE_BUFFERING -> {
                    // This return leaves the whole method, which also skips the playback start
                    // check.
                    if (Build.VERSION.SDK_INT <= 22 && !playWhenReady) {
                        // no buffering event on API 22 and lower while playback is not requested
                        return
                    }
                    onBuffering()
                }
                Player.STATE_ENDED -> {
                    Timber.d("ExoPlayer STATE_ENDED")
                    onCompletion()
                }
                Player.STATE_READY -> {
                    // onPreparedAction runs before onPrepared, so the owner's state is updated
                    // before the media listener hears of it.
                    if (isPreparedInfo()) {
                        onPreparedAction?.invoke()
                        onPrepared()
                    }
                }
            }

            if (playbackState == Player.STATE_READY && playWhenReady) {
                onPlaybackStart()
            }
        }
    }

    /**
     * The checks run in order: an HTTP 401 response becomes a session expiry, a DRM failure
     * becomes DrmPlaybackFailure, and anything else is passed on wrapped with the original
     * exception.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.d("onPlayerError: $error")
        mediaListener?.apply {
            val cause = error.cause
            if ((cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 401) {
                // HTTP 401 is reported as an expired session
                onSessionExpired()
            } else if (isDrmError(error) || isDrmVendorError(error) || isDrmSessionException(error)) {
                onError(MediaListenerError.DrmPlaybackFailure)
            } else {
                onError(MediaListenerError.ExoPlayerFailure(error))
            }
        }
    }

    /**
     * Matches only the exact message text, so any other wording falls through to the next checks.
     */
    private fun isDrmError(e: PlaybackException) =
            e.cause is IllegalStateException &&
                    (e.cause as IllegalStateException).message == "Media requires a DrmSessionManager"

    /**
     * A DrmSessionException with a null message gives false here.
     */
    private fun isDrmVendorError(e: PlaybackException): Boolean {
        val drmSessionException = e.cause as? DrmSession.DrmSessionException
                ?: return false

        return drmSessionException.message?.startsWith(
                "android.media.MediaDrm\$MediaDrmStateException: Failed to handle key response: DRM vendor-defined error")
                ?: false
    }

    private fun isDrmSessionException(e: PlaybackException) =
            e.cause is DrmSession.DrmSessionException

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        Timber.d("onLoadingChanged - isLoading: $isLoading")
    }

    /**
     * Only logs; track lists are read from the track selector when asked.
     */
    override fun onTracksChanged(tracks: Tracks) {
        Timber.d("onTracksChanged - tracks: $tracks")
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        Timber.d("ExoPlayerStv.onTimelineChanged(): timeline = [$timeline], reason = [$reason]")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        Timber.d("ExoPlayerStv.onRepeatModeChanged(): repeatMode = [$repeatMode]")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
       Timber.d("ExoPlayerStv.onShuffleModeEnabledChanged(): shuffleModeEnabled = [$shuffleModeEnabled]")
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        Timber.d("ExoPlayerStv.onPositionDiscontinuity(): reason = [$reason]")
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        Timber.d("ExoPlayerStv.onPlaybackParametersChanged(): playbackParameters = [$playbackParameters]")
    }

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {
        // Each cue list replaces what the view shows, and an empty list clears it.
        subtitleView?.setCues(cues)
    }
}
