/*
 * Groups playback failures by phase, initialization, start or runtime, each carrying its cause's
 * throwable where one exists.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.MediaListenerError
import cz.garrolix.android.common.media.PlayResult

sealed class PlaybackError(val errorThrowable : Throwable?)
{
    data class Init(val playResultFailure : PlayResult.Failure) : PlaybackError(playResultFailure.throwable)

    data class Start(val playbackStartError : PlaybackStartError) : PlaybackError(playbackStartError.errorThrowable)
    /**
     * Runtime errors carry no throwable.
     */
    data class Runtime(val mediaListenerError: MediaListenerError) : PlaybackError(null)
}
