/*
 * Models the errors reported to media listeners as a closed set of three cases.
 */
package cz.garrolix.android.common.media

import androidx.media3.common.PlaybackException

sealed class MediaListenerError(val throwable: Throwable? = null) {
    /**
     * Passes its PlaybackException to the base class, so throwable is non-null only in this case.
     */
    data class ExoPlayerFailure(val exoPlaybackException: PlaybackException): MediaListenerError(exoPlaybackException)
    data class NativeVideoPlayerError(val errorMsg: String) : MediaListenerError()
    object DrmPlaybackFailure: MediaListenerError()
}
